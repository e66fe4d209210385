/*
 * Provider that calls its delegate once and caches the result, using double-checked locking on the
 * volatile instance field. The UNINITIALIZED sentinel marks "not computed yet", so a null result
 * is cached like any other. After the first success the delegate reference is dropped.
 */
package provider;

@SuppressWarnings("unchecked")
public final class MemoizedProvider<T> implements xi.a_2<T>, nb.a_2<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile xi.a_2<T> delegate;

    public MemoizedProvider(xi.a_2<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Throws when a value was already stored and is not the same object as the new one. This
     * happens when the delegate re-entered get on the same thread, which the reentrant lock
     * allows, and stored a different result first.
     */
    public static Object checkResultConsistency(Object currentInstance, Object newInstance) {
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                // Re-read under the lock, so a thread that lost the race returns the stored value
                // instead of calling the delegate a second time.
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    checkResultConsistency(this.instance, result);
                    this.instance = result;
                    // delegate is cleared only after instance is set, so later callers take the
                    // fast path and never reach the null delegate.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
