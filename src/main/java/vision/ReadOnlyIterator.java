package vision;

import java.util.Iterator;

/** Minor extension of {@link Iterator} that enforces read-only clients. */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
  @Override
  @Deprecated
  public final void remove() {
    // Always throws, so subclasses and callers cannot remove elements.
    throw new UnsupportedOperationException();
  }
}
