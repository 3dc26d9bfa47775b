package androidx.fragment.app;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import webfragment.WebViewFragment;

/** Back goes back in the WebView's history, else to the activity's ordinary back. */
public final class C_2 extends OnBackPressedCallback {
  private final WebViewFragment fragment;

  public C_2(WebViewFragment fragment) {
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
    setEnabled(false);
    fragment.requireActivity().onBackPressed();
    setEnabled(true);
  }
}
