/*
 * Shows a bundled HTML info page in a WebView with the app version filled in. onCreateView sets
 * the title and binds the WebView. Each onResume hands the work to the disk executor, which reads
 * the raw resource and replaces the version placeholder, then posts the text to the main-thread
 * executor to load it into the WebView. If getAppState or either executor is null, that step is
 * skipped without any message.
 */
package sk.alsato.sksapa.controller.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.search.AppExecutors;
import app.search.SearchFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;

public final class InfoFragment extends SearchFragment {
    /**
     * Set in bindViews during onCreateView and read by showHtml, so the view must exist before a
     * load finishes.
     */
    private WebView infoBody;

    private final void bindViews(View view) {
        View bodyView = view.findViewById(R.id.info_body);
        this.infoBody = (WebView) bodyView;
    }

    private final void loadHtmlAsync() {
        Executor executor;
        AppExecutors appExecutors = BasicApp.Companion.getInstance().getAppState();
        // Reading the resource runs off the main thread; with no app state or disk executor
        // nothing is scheduled.
        if (!(appExecutors == null || (executor = appExecutors.getDiskIO()) == null)) {
            executor.execute(() -> buildHtml(this));
        }
    }

    // Reads the bundled info page, fills in the app version and shows it on the main thread.
    private static final void buildHtml(InfoFragment infoFragment) {
        Executor executor;
        Context context = infoFragment.getActivity();
        // By the time the task runs the fragment may be detached, making getActivity null; the
        // load is then dropped.
        if (context == null) {
            return;
        }
        InputStream stream = context.getResources().openRawResource(R.raw.info_sk);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            // Copies byte by byte until read returns -1 at end of stream; after an IOException the
            // bytes read so far are still used.
            while (true) {
                int read = stream.read();
                if (read == -1) {
                    break;
                }
                output.write(read);
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // toString decodes the bytes with the platform default charset.
        String html = output.toString();
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // String.replace changes every occurrence, e.g. versionName 1.2 turns Version
            // %version% into Version 1.2; if the package lookup fails the placeholder stays in the
            // page.
            html = html.replace("%version%", version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppExecutors appExecutors = BasicApp.Companion.getInstance().getAppState();
        if (!(appExecutors == null || (executor = appExecutors.getMainThread()) == null)) {
            // Copied into an effectively final local so the lambda can capture it.
            String result = html;
            executor.execute(() -> showHtml(infoFragment, result));
        }
    }

    private static final void showHtml(InfoFragment infoFragment, String html) {
        WebView webView = infoFragment.infoBody;
        // The asset base URL lets relative links and images in the page resolve against the app's
        // assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is read and loaded again on every call of onResume.
        loadHtmlAsync();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_info, viewGroup, false);
        String title = getString(R.string.Info_Title);
        super.setTitle(title);
        // This must run before onResume starts a load, because showHtml dereferences infoBody
        // without a check.
        bindViews(view);
        return view;
    }
}
