/*
 * List iterator base that rejects all mutation: add, remove and set each throw
 * UnsupportedOperationException, so subclasses supply only navigation.
 */
package codec;

import java.util.ListIterator;

public abstract class ImmutableListIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E element) {
        throw new UnsupportedOperationException();
    }
}
