/*
 * Hosts the game in a full-screen activity: onCreate places one tagged WebViewFragment into the
 * layout container, and onStart hides the system bars each time the activity becomes visible. The
 * fragment is looked up by its tag before anything is added, so a fragment restored by the
 * fragment manager after recreation is reused and not duplicated. Bar hiding takes one of two
 * paths by platform level: legacy visibility flags on the decor view, or an insets controller
 * wrapper.
 */
package com.evmetec.sprunkimustard.gh;

import insets.InsetsControllerWrapper;
import insets.ViewFields;
import insets.ViewInsets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

import webfragment.WebViewFragment;

public final class WebActivity extends FragmentActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web);

    // The tag is the only link between this lookup and the replace call below, so both must use
    // the same string.
    final Fragment presetWebViewFragment = getSupportFragmentManager().findFragmentByTag("game_space_web_view");
    // A fresh fragment is installed when none was found, or when the found one has no host or is
    // not added to this activity.
    if (presetWebViewFragment == null || presetWebViewFragment.getHost() == null || !presetWebViewFragment.isAdded()) {
      final FragmentManager fragmentManager = getSupportFragmentManager();
      final FragmentTransaction transaction = fragmentManager.beginTransaction();
      // replace() drops whatever sits in the container.
      transaction.replace(R.id.fragment_container, new WebViewFragment(), "game_space_web_view");
      // commit() schedules the transaction rather than running it at once, so the fragment's view
      // exists only after the manager executes it.
      transaction.commit();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    // This runs on every start, so the bars are hidden again when the user returns to the
    // activity.
    final Window window = this.getWindow();
    final View decorView = window.getDecorView();
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
      // The new flags are OR-ed with the current ones so that other visibility settings survive;
      // IMMERSIVE_STICKY lets bars swiped into view show briefly and then hide again.
      decorView.setSystemUiVisibility(
        decorView.getSystemUiVisibility()
          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_FULLSCREEN
      );
    } else {
      final Field reflectedField = ViewFields.reflectedField;
      InsetsControllerWrapper insetsController;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        insetsController = null;
        Context context = decorView.getContext();
        // Walk the context wrappers up to the hosting activity.
        while (context instanceof ContextWrapper) {
          if (context instanceof Activity) {
            final Window activityWindow = ((Activity) context).getWindow();
            if (activityWindow != null) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final WindowInsetsController platformController = activityWindow.getInsetsController();
                if (platformController != null) {
                  insetsController = new InsetsControllerWrapper(platformController);
                }
              } else {
                insetsController = new InsetsControllerWrapper(activityWindow);
              }
            }
            break;
          }
          context = ((ContextWrapper) context).getBaseContext();
        }
      } else {
        insetsController = ViewInsets.getInsetsController(decorView);
      }
      // Hide the system bars.
      if (insetsController != null) {
        insetsController.impl.hide(1);
      }
      if (insetsController != null) {
        insetsController.impl.hide(2);
      }
    }
  }
}
