/*
 * Throws ClassCastException for any non-null argument and returns quietly on null.
 */
package app.databinding;

public final class CategoryItemBindingHelper {
  public static void ensureNull(Object o) {
    if (o != null) {
      throw new ClassCastException();
    }
  }
}
