// Stand-in for the Android device that hosts the app: launches it under Robolectric against the stand-in server.
// It starts the activities the app asks for and saves a PNG of the screen under target/.
// Run with `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
package host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import server.ChamberServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Starts the stand-in server and points the app's settings at it. */
    public static ChamberServer startServer() {
        ChamberServer server = ChamberServer.start(0, "stubs/server/seed.json");
        System.setProperty("sksapa.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        System.setProperty("sksapa.clientId", "sksapa-android");
        System.setProperty("sksapa.clientSecret", "komora-tajne-2026");
        return server;
    }

    /** Launches the manifest's launcher activity as the device's home screen would. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Lets the main thread run for the given time, then starts the activity the given one asked for, if any. */
    public static Activity follow(Activity activity, long millis) throws ClassNotFoundException {
        // Unlike a device, no real time passes here: the main looper's clock moves ahead by
        // millis, and every task due by then runs at once.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        // A device would start each activity that was asked for. Here at most one is started, and
        // a request for a result goes ahead of a plain start.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        if (next == null) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started == null ? activity : start(started);
        }
        return start(next.intent);
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        ChamberServer server = startServer();
        try {
            Activity shown = follow(launch(), 2500);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            screenshot(shown, "target/start.png");
            System.out.println("StartApp: " + shown.getClass().getSimpleName() + " shown, screen in target/start.png");
        } finally {
            server.stop();
        }
    }
}
