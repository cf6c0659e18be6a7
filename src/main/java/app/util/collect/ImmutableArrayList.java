/*
 * Immutable list over the first length slots of an array. The constructor keeps the caller's array
 * without copying it, so that array must not change afterward. EMPTY is a shared instance with no
 * elements.
 */
package app.util.collect;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableList {

  public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);

  public final transient Object[] elements;
  public final transient int length;

  public ImmutableArrayList(int length, Object[] elements) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final int internalArrayEnd() {
    return length;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    Object[] x = elements;
    int n = length;
    // dst must have at least length slots starting at index 0. The return value is the number of
    // elements written.
    System.arraycopy(x, 0, dst, 0, n);
    return n;
  }

  @Override
  public final Object get(int index) {
    // Checked against length, not against the array size, so slots past length can never be read.
    IndexChecks.checkElementIndex(index, length);
    // A null in a slot throws NullPointerException instead of being returned.
    return Objects.requireNonNull(elements[index]);
  }

  @Override
  public final int size() {
    return length;
  }
}
