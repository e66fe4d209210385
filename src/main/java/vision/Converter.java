package vision;

/** Converts one object to another. */
public interface Converter {
  /**
   * Converts one object into another.
   */
  Object convert(Object a);
}
