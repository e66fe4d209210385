/*
 * Walks the strings of one of several holder types without allowing removal. Each constructor
 * records a kind tag and the source, and takes an iterator over the source's values, or over the
 * key set for util.StringMapHolder. Every branch of hasNext and next delegates to that one
 * iterator, so the kind changes nothing except the message that remove throws with.
 */
package flag;

import java.util.Iterator;

public final class WrappedIterator
    implements Iterator {

  /**
   * 0 for CompareRemoveSubscriber, 1 to 6 for the StringListHolder variants in constructor order,
   * and 7 for util.StringMapHolder, which the default branches handle.
   */
  public final int kind;

  public final Object source;
  /**
   * Set once per constructor and not reassigned within this class, though it is public and not
   * final.
   */
  public Iterator<String> iterator;

  public WrappedIterator(base.StringListHolder source) {
    this.kind = 1;
    this.source = source;
    this.iterator = source.values.iterator();
  }

  public WrappedIterator(common.StringListHolder source) {
    this.kind = 2;
    this.source = source;
    this.iterator = source.values.iterator();
  }

  public WrappedIterator(internal.StringListHolder source) {
    this.kind = 3;
    this.source = source;
    this.iterator = source.values.iterator();
  }

  public WrappedIterator(shared.StringListHolder source) {
    this.kind = 4;
    this.source = source;
    this.iterator = source.values.iterator();
  }

  public WrappedIterator(app.measurement.StringListHolder source) {
    this.kind = 5;
    this.source = source;
    this.iterator = source.values.iterator();
  }

  public WrappedIterator(vision.StringListHolder source) {
    this.kind = 6;
    this.source = source;
    this.iterator = source.values.iterator();
  }

  public WrappedIterator(util.StringMapHolder source) {
    this.kind = 7;
    this.source = source;
    // Only keys are visited here, in the key set's iteration order; map values are never returned.
    this.iterator = source.values.keySet().iterator();
  }

  public WrappedIterator(CompareRemoveSubscriber source) {
    this.kind = 0;
    this.source = source;
    this.iterator = source.values.iterator();
  }

  /**
   * Reached through next only for kind 7; it gives the same element as a plain next, but typed as
   * String.
   */
  public String nextString() {
    return this.iterator.next();
  }

  @Override
  public final boolean hasNext() {
    switch (this.kind) {
      case 0: {
        return this.iterator.hasNext();
      }
      case 1: {
        return this.iterator.hasNext();
      }
      case 2: {
        return this.iterator.hasNext();
      }
      case 3: {
        return this.iterator.hasNext();
      }
      case 4: {
        return this.iterator.hasNext();
      }
      case 5: {
        return this.iterator.hasNext();
      }
      case 6: {
        return this.iterator.hasNext();
      }
      default: {
        return this.iterator.hasNext();
      }
    }
  }

  @Override
  public final Object next() {
    switch (this.kind) {
      case 0: {
        return this.iterator.next();
      }
      case 1: {
        return this.iterator.next();
      }
      case 2: {
        return this.iterator.next();
      }
      case 3: {
        return this.iterator.next();
      }
      case 4: {
        return this.iterator.next();
      }
      case 5: {
        return this.iterator.next();
      }
      case 6: {
        return this.iterator.next();
      }
      default: {
        return nextString();
      }
    }
  }

  @Override
  public final void remove() {
    // Removal is refused for every kind, so the source cannot be changed through this iterator;
    // only kind 7 throws with a message.
    switch (this.kind) {
      case 0: {
        throw new UnsupportedOperationException();
      }
      case 1: {
        throw new UnsupportedOperationException();
      }
      case 2: {
        throw new UnsupportedOperationException();
      }
      case 3: {
        throw new UnsupportedOperationException();
      }
      case 4: {
        throw new UnsupportedOperationException();
      }
      case 5: {
        throw new UnsupportedOperationException();
      }
      case 6: {
        throw new UnsupportedOperationException();
      }
      default: {
        throw new UnsupportedOperationException("Remove not supported");
      }
    }
  }
}
