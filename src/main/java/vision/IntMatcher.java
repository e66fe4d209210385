package vision;

/** Yes/no decision as to whether the value is matched. */
public interface IntMatcher {
  /**
   * True when the value is matched.
   */
  boolean matches(int value);
}
