package vision;

/** Provides a count. */
public interface Countable {
  /**
   * Returns the count.
   */
  int count();
}
