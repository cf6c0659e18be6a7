package app.util.collect;

/**
 * Reversed view of another list, made without copying. Index i maps to size-1-i, and reverse()
 * returns the forward list, so reversing twice gives the original object.
 */
public final class ReverseList extends ImmutableList {

  public final transient ImmutableList forward;

  public ReverseList(ImmutableList forward) {
    this.forward = forward;
  }

  @Override
  public final boolean contains(Object object) {
    return forward.contains(object);
  }

  @Override
  public final ImmutableList reverse() {
    return forward;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, size());
    // For size 4, index 0 reads forward index 3.
    return forward.get(size() - 1 - index);
  }

  @Override
  public final int indexOf(Object object) {
    // The first match in reversed order is the last match going forward; for forward [a, b, a],
    // lastIndexOf(a) is 2, which maps to 0.
    int forwardIndex = forward.lastIndexOf(object);
    return (forwardIndex >= 0) ? (size() - 1 - forwardIndex) : -1;
  }

  @Override
  public final ImmutableList subList(int fromIndex, int toIndex) {
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
    // Takes the mirrored forward slice and reverses it; for size 5, subList(1, 3) becomes
    // forward.subList(2, 4) reversed.
    return forward.subList(size() - toIndex, size() - fromIndex).reverse();
  }

  @Override
  public final int lastIndexOf(Object object) {
    int forwardIndex = forward.indexOf(object);
    return (forwardIndex >= 0) ? (size() - 1 - forwardIndex) : -1;
  }

  @Override
  public final int size() {
    // Read from the forward list on every call instead of being stored.
    return forward.size();
  }
}
