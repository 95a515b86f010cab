/*
 * Displays one message's HTML, passed in the Html argument, in a data-bound WebView. onCreateView
 * inflates the layout and keeps the binding, and onViewCreated then shows the navigation and loads
 * the HTML. A missing argument, a null string or an empty string leaves the WebView blank.
 */
package sk.alsato.sksapa.controller.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.search.SearchFragment;

import app.databinding.MessageBinding;

import sk.alsato.sksapa.R;

public final class MessageFragment extends SearchFragment {
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private MessageBinding binding;

    private final void setupViews() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String html;
        super.onViewCreated(view, bundle);
        setupViews();
        setNavigationVisible(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            html = arguments.getString("Html");
        } else {
            html = null;
        }
        // Stays true for an empty string, so the early return below skips loading it.
        boolean empty = true;
        if (html != null) {
            if (html.length() != 0) {
                empty = false;
            }
            if (empty) {
                return;
            }
            MessageBinding messageBinding = this.binding;
            // With a null base URL the HTML has no folder to resolve relative links against.
            messageBinding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_message, viewGroup, false);
        MessageBinding messageBinding = (MessageBinding) inflated;
        this.binding = messageBinding;
        View root = messageBinding.getRoot();
        return root;
    }
}
