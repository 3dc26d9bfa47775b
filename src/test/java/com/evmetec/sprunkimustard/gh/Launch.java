/*
 * Builds and starts WebActivity in Robolectric's simulated runtime, finds the game fragment by its
 * tag and prints it with the last URL its WebView was asked to load. The fragment's root view is
 * cast straight to WebView, so that view must be the WebView itself. This shows what a user would
 * see first without a device.
 */
package com.evmetec.sprunkimustard.gh;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts WebActivity under Robolectric and prints what a user gets: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void launch() {
    final WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
    final Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("game_space_web_view");
    System.out.println("game_space_web_view: " + fragment);
    System.out.println("WebView loads: " + shadowOf((WebView) fragment.getView()).getLastLoadedUrl());
  }
}
