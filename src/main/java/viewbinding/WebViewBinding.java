/*
 * Holds the WebView of the web_view layout under two fields; the back callback and tests read
 * view.
 */
package viewbinding;

import android.webkit.WebView;

/** Binding of the web_view layout, whose root is its one WebView. */
public final class WebViewBinding {
  public final WebView rootView;
  public final WebView view;

  public WebViewBinding(WebView rootView, WebView view) {
    this.rootView = rootView;
    this.view = view;
  }
}
