package app.util.collect;

/**
 * Window of length elements starting at offset in the parent. It shares the parent's backing array
 * and maps each index by adding the offset.
 */
public final class SubList extends ImmutableList {
  public final ImmutableList parent;
  public final transient int offset;
  public final transient int length;

  public SubList(ImmutableList parent, int offset, int length) {
    this.parent = parent;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object[] internalArray() {
    return parent.internalArray();
  }

  @Override
  public final int internalArrayStart() {
    return parent.internalArrayStart() + offset;
  }

  @Override
  public final int internalArrayEnd() {
    // Derived from the parent's start; with start 0, offset 2 and length 3, the window covers
    // array slots 2 to 4.
    return parent.internalArrayStart() + offset + length;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, length);
    // Checked against this window's length first, so an index that is valid in the parent but
    // outside the window still throws.
    return parent.get(index + offset);
  }

  @Override
  public final ImmutableList subList(int fromIndex, int toIndex) {
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
    // Nested windows collapse onto the parent: with offset 2, subList(1, 3) becomes
    // parent.subList(3, 5), so no chain of SubLists builds up.
    return parent.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final int size() {
    return length;
  }
}
