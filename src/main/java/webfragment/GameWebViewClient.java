/*
 * Decides for each navigation that the page starts whether the WebView loads it, another app opens
 * it or a rewritten URL loads instead. The URL runs through the fragment's interceptor chain, the
 * result is recorded, and then it is offered to the external router.
 */
package webfragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Routes each navigation that the page starts through the fragment's interceptors and router. */
public final class GameWebViewClient extends WebViewClient {
  private final WebViewFragment fragment;

  public GameWebViewClient(WebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    final String result = fragment.interceptorChain.proceed(url);
    fragment.resultHolder.results.add(result);
    if (fragment.externalSchemeRouter.route(view.getContext(), result)) {
      return true;
    }
    if (!result.equals(url)) {
      view.loadUrl(result);
      return true;
    }
    return false;
  }
}
