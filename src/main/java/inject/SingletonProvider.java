package inject;

/**
 * Provider that caches the value of its delegate on first use.
 *
 * <p>Variant which applies {@code synchronized(this)} for gets.
 */
public final class SingletonProvider<T> implements provider.ValueProvider<T>, lazy.LazyValue<T> {

  public static final Object UNINITIALIZED = new Object();

  public volatile provider.ValueProvider<T> delegate;

  /**
   * The singleton value cached from {@code delegate}, or {@code UNINITIALIZED}.
   * Marked {@code volatile} for safe publishing.
   */
  public volatile Object instance = UNINITIALIZED;

  public SingletonProvider(provider.ValueProvider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    Object result = instance;
    // First unlocked read; once the value is published, no lock is taken.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // Stores the fresh result unless a recursive get already filled the field with a
          // different value, which throws instead.
          instance = checkReentry(instance, result);
          // Dropping the delegate only after a successful store means a throwing delegate leaves
          // it in place, so a later call retries.
          delegate = null; // don't keep factory reference on heap on successful call
        }
      }
    }
    return (T) result;
  }

  // Fails if a recursive call already stored a different value in the field.
  public static Object checkReentry(Object field, Object result) {
    // The same object returned twice by a reentrant call is accepted, so identity, not equality,
    // is the rule here.
    if (field != UNINITIALIZED && field != result) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + field
              + " & "
              + result
              + ". This is likely due to a circular dependency.");
    }

    return result;
  }
}
