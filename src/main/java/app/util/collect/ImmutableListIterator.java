/*
 * Read-only ListIterator over an ImmutableList. It keeps a cursor that sits between elements, and
 * add, remove and set all throw UnsupportedOperationException.
 */
package app.util.collect;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator implements ListIterator, Iterator {

  /**
   * Captured once at construction; hasNext compares against this value, not the list's current
   * size.
   */
  public final int size;
  /**
   * Gap index: next() returns the element at position and then moves forward, and previous() moves
   * back and then returns. For example, at 2, next() gives element 2 and leaves 3, and previous()
   * then gives element 2 again.
   */
  public int position;
  public final ImmutableList list;

  public ImmutableListIterator(ImmutableList list, int index) {
    int size = list.size();
    // index may equal size, which puts the cursor after the last element; a size-3 list accepts 0
    // to 3.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(index, size, "index"));
    }
    this.size = size;
    this.position = index;
    this.list = list;
  }

  public final Object elementAt(int index) {
    return list.get(index);
  }

  @Override
  @Deprecated
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return elementAt(position++);
  }

  @Override
  public final int nextIndex() {
    return position;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return elementAt(--position);
  }

  @Override
  public final int previousIndex() {
    // -1 when the cursor is at the start.
    return position - 1;
  }

  @Override
  @Deprecated
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }
}
