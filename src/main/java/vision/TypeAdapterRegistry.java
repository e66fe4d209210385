package vision;

/** Looks up {@link MessageBuilder} entries by class. */
public interface TypeAdapterRegistry {
  /**
   * Lookup keyed by the element's class.
   */
  boolean hasAdapter(Class<?> elementType);

  MessageBuilder getAdapter(Class<?> elementType);
}
