/*
 * Keeps one reflected Field in a static slot shared by all callers.
 */
package insets;

import java.lang.reflect.Field;

public final class ViewFields {
  public static Field reflectedField;
}
