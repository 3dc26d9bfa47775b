/*
 * Checks WebActivity under Robolectric: one tagged game fragment in the container, hidden system
 * bars, the WebView's settings and first load, lifecycle forwarding, back handling and the routing
 * done by GameWebViewClient.
 */
package com.evmetec.sprunkimustard.gh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowInsets;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evmetec.sprunkimustard.gh.core.GameEnv;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import webfragment.GameWebViewClient;
import webfragment.WebViewFragment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
  /**
   * Built per test instance, so every test starts from an activity already created, started and
   * resumed.
   */
  private final ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class).setup();

  /**
   * Looked up on every call, because recreate() replaces the activity and its fragment.
   */
  private WebViewFragment fragment() {
    return (WebViewFragment) controller.get().getSupportFragmentManager().findFragmentByTag("game_space_web_view");
  }

  private WebView webView() {
    return fragment().binding.view;
  }

  @Test
  public void launchShowsOneGameFragmentThatRecreationRestores() {
    assertEquals(R.id.fragment_container, fragment().getId());
    // Arguments set here must still be present after recreate, and a count of one shows the
    // fragment was restored rather than added again.
    fragment().setArguments(new Bundle());
    controller.recreate();
    assertNotNull(fragment().getArguments());
    assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
  }

  @Test
  public void startHidesSystemBars() {
    // Both bars must be missing from the requested visible types, so ANDing with their two type
    // bits must give zero.
    final int bars = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
    assertEquals(0, controller.get().getWindow().getInsetsController().getRequestedVisibleTypes() & bars);
  }

  @Test
  public void gamePageLoadsWithItsSettings() {
    final WebView webView = webView();
    assertEquals(webView, fragment().getView());
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    assertTrue(webView.getSettings().getDomStorageEnabled());
    assertTrue(CookieManager.getInstance().acceptCookie());
    assertTrue(webView.getWebViewClient() instanceof GameWebViewClient);
    // The first load must be GameEnv.url.
    assertEquals(GameEnv.url, shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  public void lifecycleReachesWebView() {
    final ShadowWebView webView = shadowOf(webView());
    assertTrue(webView.wasOnResumeCalled());
    assertFalse(webView.wasOnPauseCalled());
    controller.pause();
    assertTrue(webView.wasOnPauseCalled());
    // A history entry is pushed before saving, and the fragment's saved state must then hold
    // something.
    webView.pushEntryToHistory(GameEnv.url);
    final Bundle outState = new Bundle();
    fragment().onSaveInstanceState(outState);
    assertFalse(outState.isEmpty());
    // stop comes before destroy, as the lifecycle needs, and then the WebView must have been
    // destroyed.
    controller.stop().destroy();
    assertTrue(webView.wasDestroyCalled());
  }

  @Test
  public void externalLinksOpenOutsideTheApp() {
    final WebView webView = webView();
    final WebViewClient client = webView.getWebViewClient();
    // Each URL must be claimed by the client and start an ACTION_VIEW intent carrying it, so both
    // must match a registered scheme handler.
    for (String url : new String[] {"steam://run/1", "https://www.youtube.com/watch?v=1"}) {
      assertTrue(client.shouldOverrideUrlLoading(webView, url));
      final Intent intent = shadowOf(controller.get()).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals(url, intent.getDataString());
    }
    // Routing out leaves the WebView's last load at the start page.
    assertEquals(GameEnv.url, shadowOf(webView).getLastLoadedUrl());
    // An https URL that no handler or interceptor changes returns false and starts nothing.
    assertFalse(client.shouldOverrideUrlLoading(webView, "https://games.example/"));
    assertNull(shadowOf(controller.get()).getNextStartedActivity());
  }

  @Test
  public void httpLinksLoadAsHttpsAndEachIsLoggedAndRecorded() {
    final WebView webView = webView();
    final WebViewClient client = webView.getWebViewClient();
    // The http URL is rewritten to https and loaded explicitly, so true comes back; the https one
    // is unchanged and left to the WebView.
    assertTrue(client.shouldOverrideUrlLoading(webView, "http://games.example/a"));
    assertEquals("https://games.example/a", shadowOf(webView).getLastLoadedUrl());
    assertFalse(client.shouldOverrideUrlLoading(webView, "https://games.example/b"));
    // Results hold the rewritten URL while the log holds the original, so the logger must run
    // before the redirect.
    assertEquals(Arrays.asList("https://games.example/a", "https://games.example/b"), fragment().resultHolder.results);
    assertEquals("http://games.example/a", ShadowLog.getLogsForTag("webroute").get(0).msg);
    // One log line per navigation, two in all.
    assertEquals(2, ShadowLog.getLogsForTag("webroute").size());
  }

  @Test
  public void backGoesBackInTheWebViewThenFinishes() {
    final WebView webView = webView();
    // Two entries let the first back press go back in the WebView; the second finds no history,
    // falls through to the activity, and it finishes.
    shadowOf(webView).pushEntryToHistory(GameEnv.url);
    shadowOf(webView).pushEntryToHistory("https://games.example/next");
    controller.get().onBackPressed();
    assertEquals(GameEnv.url, webView.getUrl());
    assertFalse(controller.get().isFinishing());
    controller.get().onBackPressed();
    assertTrue(controller.get().isFinishing());
  }
}
