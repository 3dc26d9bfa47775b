/*
 * Builds and manages the WebView that shows the game. Each instance fills two rule lists at
 * construction: an interceptor chain with a logger and a redirect interceptor, and an external
 * scheme router with two URL prefixes. onCreateView inflates a layout whose root must be a WebView
 * and stores it in a binding. onViewCreated then configures that WebView, attaches a back-press
 * callback and a page client, and loads GameEnv.url unless saved state restores it. The other
 * lifecycle callbacks forward resume, pause, state saving and destruction to the same WebView, so
 * binding must be set before any of them run.
 */
package webfragment;

import webroute.ConsoleLogger;
import webroute.ExternalSchemeRouter;
import webroute.InterceptorChain;
import webroute.LoggerInterceptor;
import webroute.RedirectInterceptor;
import webroute.ResultHolder;
import webroute.SchemeMatcher;
import webroute.UrlMatcher;
import webroute.UrlPatterns;
import webroute.UrlRewriter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.lifecycle.LifecycleOwner;

import com.evmetec.sprunkimustard.gh.R;
import com.evmetec.sprunkimustard.gh.core.GameEnv;

import java.util.ArrayList;

import viewbinding.WebViewBinding;

/**
 * Fragment that hosts the game WebView.
 */
public final class WebViewFragment extends Fragment {

  public WebViewBinding binding;
  public final ResultHolder resultHolder = new ResultHolder(new ArrayList<>());

  public final InterceptorChain interceptorChain;

  {
    // Interceptors are appended in order, the logger first and the redirect second; contains()
    // skips an entry equal to one already in the list.
    final InterceptorChain interceptorChain = new InterceptorChain();
    final LoggerInterceptor loggerInterceptor = new LoggerInterceptor(new ConsoleLogger());
    final ArrayList interceptors = interceptorChain.interceptors;
    if (!interceptors.contains(loggerInterceptor)) {
      interceptors.add(loggerInterceptor);
    }
    final RedirectInterceptor redirectInterceptor = new RedirectInterceptor(new UrlMatcher(UrlPatterns.DEFAULT_PATTERNS), new UrlRewriter());
    if (!interceptors.contains(redirectInterceptor)) {
      interceptors.add(redirectInterceptor);
    }
    this.interceptorChain = interceptorChain;
  }

  public final ExternalSchemeRouter externalSchemeRouter;

  {
    // Prefixes are registered in order, and a matcher equal to one already in the list is not
    // added a second time.
    final ExternalSchemeRouter externalSchemeRouter = new ExternalSchemeRouter();
    final SchemeMatcher steamMatcher = new SchemeMatcher("steam://");
    final ArrayList handlers = externalSchemeRouter.handlers;
    if (!handlers.contains(steamMatcher)) {
      handlers.add(steamMatcher);
    }
    final SchemeMatcher youtubeMatcher = new SchemeMatcher("https://www.youtube.com");
    if (!handlers.contains(youtubeMatcher)) {
      handlers.add(youtubeMatcher);
    }
    this.externalSchemeRouter = externalSchemeRouter;
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    final View view = inflater.inflate(R.layout.web_view, container, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root to be a WebView; any other root throws
    // ClassCastException here.
    final WebView webView = (WebView) view;
    this.binding = new WebViewBinding(webView, webView);

    return webView;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    final Object host = getHost();
    final ComponentActivity activity;
    if (host == null) {
      activity = null;
    } else {
      // The cast assumes the host is a FragmentActivity, as it is when WebActivity adds this
      // fragment.
      activity = (FragmentActivity) host;
    }
    if (activity != null) {
      final OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
      if (onBackPressedDispatcher != null) {
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
          throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Because the callback is registered against the view lifecycle, it is removed when the
        // view is destroyed, so a recreated view does not stack a second callback over a destroyed
        // WebView.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new WebViewBackCallback(this));
      }
    }
    CookieManager.getInstance().setAcceptCookie(true);
    final WebViewBinding binding = this.binding;
    final WebView webView = (WebView) binding.view;
    final WebSettings webSettings = webView.getSettings();
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setAllowContentAccess(true);
    webSettings.setDatabaseEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setGeolocationEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setDatabaseEnabled(true);
    webView.setWebViewClient(new GameWebViewClient(this));

    // The start URL is loaded only when there is no saved WebView state to restore.
    if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
      // restoreState returns null when the bundle holds no usable WebView state, and that case
      // also falls through to a fresh load.
      webView.loadUrl(GameEnv.url);
    }

  }

  @Override
  public final void onResume() {
    super.onResume();

    final WebViewBinding binding = this.binding;
    final WebView webView = (WebView) binding.view;

    webView.onResume();
  }

  @Override
  public final void onPause() {
    super.onPause();

    final WebViewBinding binding = this.binding;
    final WebView webView = (WebView) binding.view;

    webView.onPause();
  }

  @Override public final void onSaveInstanceState(Bundle outState) {
    final WebViewBinding binding = this.binding;
    final WebView webView = (WebView) binding.view;
    // The WebView's history and state go into the fragment's bundle and come back as
    // savedInstanceState in onViewCreated.
    webView.saveState(outState);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    final WebViewBinding binding = this.binding;
    final WebView webView = (WebView) binding.view;

    // This frees the WebView's internal resources, so the WebView held in binding must not be used
    // after this call.
    webView.destroy();

  }




}
