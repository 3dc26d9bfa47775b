/*
 * Gives callers one hide(int) entry for system bars, whether a platform insets controller or only
 * a Window is at hand. Each constructor fixes impl once, and callers pass a bit set, so 3 hides
 * both bars and 0 hides nothing.
 */
package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

/** Hides system bars (1: status, 2: navigation) through a platform controller or a Window's flags. */
public final class InsetsControllerWrapper {
  public final Impl impl;

  public InsetsControllerWrapper(WindowInsetsController controller) {
    // The bits go to the platform controller unchanged.
    impl = controller::hide;
  }

  public InsetsControllerWrapper(Window window) {
    impl = types -> {
      if ((types & 1) != 0) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
      if ((types & 2) != 0) {
        final View decorView = window.getDecorView();
        // ORing into the current visibility keeps any flags already set on the decor view.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      }
    };
  }

  public interface Impl {
    void hide(int types);
  }
}
