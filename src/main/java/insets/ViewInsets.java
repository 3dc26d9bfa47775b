/*
 * Wraps a view's platform insets controller so callers get the common hide(int) interface.
 */
package insets;

import android.view.View;
import android.view.WindowInsetsController;

public final class ViewInsets {
  /** The wrapper of the view's insets controller, or null when it has none. */
  public static InsetsControllerWrapper getInsetsController(View view) {
    final WindowInsetsController controller = view.getWindowInsetsController();
    // A view with no controller gives null instead of a wrapper.
    return controller == null ? null : new InsetsControllerWrapper(controller);
  }
}
