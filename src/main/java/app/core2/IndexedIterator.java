/*
 * Iterates a ByteSequence front to back, boxing each byte as a Byte. The size is read once, at
 * construction, and removal is refused.
 */
package app.core2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {

    public final ByteSequence list;
    public int position;
    public final int size;

    public IndexedIterator(ByteSequence list) {
        this.list = list;
        position = 0;
        size = list.size();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        int currentPos = 0 + position;
        if (currentPos >= size) {
            throw new NoSuchElementException();
        }

        position = currentPos + 1;
        // internalByteAt receives an index already checked against size above: for size 3, only 0,
        // 1 and 2 reach it.
        Byte b = list.internalByteAt(currentPos);
        return b;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
