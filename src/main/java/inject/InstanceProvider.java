package inject;

/**
 * A constant instance provider. Used for values that don't need custom
 * instantiation.
 */
public final class InstanceProvider<T> implements provider.ValueProvider, lazy.LazyValue<T> {

  public final T value;

  public InstanceProvider(T value) {
    this.value = value;
  }

  @Override
  public T get() {
    // Always returns the value given at construction, null included.
    return value;
  }
}
