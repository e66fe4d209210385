package vision;

/** Simple transformer between two types. */
public interface Transformer<F, T> {
  /**
   * Maps one value to another.
   */
  T apply(F f);
}
