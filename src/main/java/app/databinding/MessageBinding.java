/*
 * Base for message bindings, exposing the single WebView that the subclass locates when the layout
 * is bound; it declares no bound values.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding extends ViewDataBinding {
  public final WebView webView;

  protected MessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
