/*
 * Offers a two-way, read-only cursor over the string list of one of seven holder types, starting
 * at a caller-chosen index. Each constructor stores a kind tag and the source and opens
 * source.values.listIterator(index). Every navigation method delegates to that list iterator
 * whatever the kind, while add, set and remove throw UnsupportedOperationException for all kinds.
 * Positions follow the java.util.ListIterator contract, where the cursor sits between elements.
 */
package flag;

import java.util.ListIterator;

public final class WrappedListIterator
    implements ListIterator {

  /**
   * 0 for CompareRemoveSubscriber and 1 to 5 for the first StringListHolder variants.
   * vision.StringListHolder gets 6, which has no case of its own and always takes the default
   * branch.
   */
  public final int kind;

  public final Object source;
  /**
   * Set once per constructor and not reassigned within this class, though it is public and not
   * final.
   */
  public ListIterator<String> iterator;

  /**
   * For a standard List, index must run from 0 to the size inclusive, or listIterator throws
   * IndexOutOfBoundsException here. With 3 elements, index 3 starts past the end, so hasNext is
   * false and hasPrevious is true.
   */
  public WrappedListIterator(base.StringListHolder source, int index) {
    this.kind = 1;
    this.source = source;
    this.iterator = source.values.listIterator(index);
  }

  public WrappedListIterator(common.StringListHolder source, int index) {
    this.kind = 2;
    this.source = source;
    this.iterator = source.values.listIterator(index);
  }

  public WrappedListIterator(internal.StringListHolder source, int index) {
    this.kind = 3;
    this.source = source;
    this.iterator = source.values.listIterator(index);
  }

  public WrappedListIterator(shared.StringListHolder source, int index) {
    this.kind = 4;
    this.source = source;
    this.iterator = source.values.listIterator(index);
  }

  public WrappedListIterator(app.measurement.StringListHolder source, int index) {
    this.kind = 5;
    this.source = source;
    this.iterator = source.values.listIterator(index);
  }

  public WrappedListIterator(vision.StringListHolder source, int index) {
    this.kind = 6;
    this.source = source;
    this.iterator = source.values.listIterator(index);
  }

  public WrappedListIterator(CompareRemoveSubscriber source, int index) {
    this.kind = 0;
    this.source = source;
    this.iterator = source.values.listIterator(index);
  }

  @Override
  public final void add(Object arg) {
    switch (this.kind) {
      // Kinds 0 and 4 throw UnsupportedOperationException for any argument.
      case 0: {
        throw new UnsupportedOperationException();
      }
      case 1: {
        // The String cast runs first, so in kinds 1, 2, 3, 5 and the default a non-String argument
        // throws ClassCastException instead.
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
      case 2: {
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
      case 3: {
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
      case 4: {
        throw new UnsupportedOperationException();
      }
      case 5: {
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
      default: {
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
    }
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
      default: {
        return this.iterator.hasNext();
      }
    }
  }

  /**
   * hasPrevious is false right after construction with index 0, since no element lies before the
   * cursor.
   */
  @Override
  public final boolean hasPrevious() {
    switch (this.kind) {
      case 0: {
        return this.iterator.hasPrevious();
      }
      case 1: {
        return this.iterator.hasPrevious();
      }
      case 2: {
        return this.iterator.hasPrevious();
      }
      case 3: {
        return this.iterator.hasPrevious();
      }
      case 4: {
        return this.iterator.hasPrevious();
      }
      case 5: {
        return this.iterator.hasPrevious();
      }
      default: {
        return this.iterator.hasPrevious();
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
      default: {
        return this.iterator.next();
      }
    }
  }

  /**
   * With index 2 on a five-element list, nextIndex gives 2 and previousIndex 1 before any move.
   * One next() makes them 3 and 2, and at the end nextIndex equals the list size.
   */
  @Override
  public final int nextIndex() {
    switch (this.kind) {
      case 0: {
        return this.iterator.nextIndex();
      }
      case 1: {
        return this.iterator.nextIndex();
      }
      case 2: {
        return this.iterator.nextIndex();
      }
      case 3: {
        return this.iterator.nextIndex();
      }
      case 4: {
        return this.iterator.nextIndex();
      }
      case 5: {
        return this.iterator.nextIndex();
      }
      default: {
        return this.iterator.nextIndex();
      }
    }
  }

  /**
   * previous right after next returns the same element again, because the cursor moves back across
   * the element it just passed.
   */
  @Override
  public final Object previous() {
    switch (this.kind) {
      case 0: {
        return this.iterator.previous();
      }
      case 1: {
        return this.iterator.previous();
      }
      case 2: {
        return this.iterator.previous();
      }
      case 3: {
        return this.iterator.previous();
      }
      case 4: {
        return this.iterator.previous();
      }
      case 5: {
        return this.iterator.previous();
      }
      default: {
        return this.iterator.previous();
      }
    }
  }

  /**
   * At the start of the list previousIndex returns -1 rather than throwing.
   */
  @Override
  public final int previousIndex() {
    switch (this.kind) {
      case 0: {
        return this.iterator.previousIndex();
      }
      case 1: {
        return this.iterator.previousIndex();
      }
      case 2: {
        return this.iterator.previousIndex();
      }
      case 3: {
        return this.iterator.previousIndex();
      }
      case 4: {
        return this.iterator.previousIndex();
      }
      case 5: {
        return this.iterator.previousIndex();
      }
      default: {
        return this.iterator.previousIndex();
      }
    }
  }

  /**
   * Every kind refuses removal, so the source list cannot be changed through this cursor.
   */
  @Override
  public final void remove() {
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
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  @Override
  public final void set(Object arg) {
    switch (this.kind) {
      // As in add, kinds 0 and 4 throw UnsupportedOperationException for any argument.
      case 0: {
        throw new UnsupportedOperationException();
      }
      case 1: {
        // The cast precedes the throw, so a non-String argument yields ClassCastException in kinds
        // 1, 2, 3, 5 and the default.
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
      case 2: {
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
      case 3: {
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
      case 4: {
        throw new UnsupportedOperationException();
      }
      case 5: {
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
      default: {
        String value = (String) arg;
        throw new UnsupportedOperationException();
      }
    }
  }
}
