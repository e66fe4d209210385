/*
 * Provider that returns the object it was built with on every get call, null included.
 */
package provider;

@SuppressWarnings("unchecked")
public final class InstanceProvider<T> implements xi.a_2, nb.a_2<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return this.instance;
    }
}
