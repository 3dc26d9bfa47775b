/*
 * Sends back presses to the fragment's WebView history first and passes them to the activity only
 * when no history is left.
 */
package webfragment;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

/** Back goes back in the WebView's history, else to the activity's ordinary back. */
public final class WebViewBackCallback extends OnBackPressedCallback {
  private final WebViewFragment fragment;

  public WebViewBackCallback(WebViewFragment fragment) {
    super(true);
    this.fragment = fragment;
  }

  @Override
  public void handleOnBackPressed() {
    final WebView webView = fragment.binding.view;
    if (webView.canGoBack()) {
      webView.goBack();
      return;
    }
    // Disabled during the call so the dispatcher skips this callback instead of calling it again;
    // re-enabled so later presses reach the WebView.
    setEnabled(false);
    fragment.requireActivity().onBackPressed();
    setEnabled(true);
  }
}
