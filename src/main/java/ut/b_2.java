package ut;

/**
 * Generic contract of offer, poll, isEmpty and clear over elements of type T.
 */
public interface b_2<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T value);

    T poll();
}
