/*
 * Presents a LongArray as a read-only Collection of SpecWrapper, wrapping each element only when
 * the iterator hands it out. The array is stored as given, not copied, so later writes to it show
 * through the collection. Lookups scan the whole array.
 */
package app.primitives

internal class ULongArrayCollection(internal val storage: LongArray) : Collection<SpecWrapper> {
    override val size: Int
        get() = storage.size

    override fun contains(element: SpecWrapper): Boolean = storage.contains(element.value)

    /**
     * The cast lets non-SpecWrapper elements fail the check at runtime. An empty argument returns
     * true, and each element costs one linear scan.
     */
    override fun containsAll(elements: Collection<SpecWrapper>): Boolean =
        (elements as Collection<*>).all { it is SpecWrapper && storage.contains(it.value) }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<SpecWrapper> = ULongArrayIterator(storage)

    override fun equals(other: Any?): Boolean = other is ULongArrayCollection && storage == other.storage

    /**
     * Hashes array contents, so equal contents give equal hashes.
     */
    override fun hashCode(): Int = storage.contentHashCode()

    override fun toString(): String = "ULongArray(storage=" + storage.contentToString() + ")"

    /**
     * Walks the array by index. next throws NoSuchElementException with the current index once it
     * reaches the size, so the third call on a two-element array throws with message 2.
     */
    private class ULongArrayIterator(private val storage: LongArray) : Iterator<SpecWrapper> {
        private var index = 0
        override fun next(): SpecWrapper {
            val i = index
            if (i >= storage.size) throw NoSuchElementException(index.toString())
            index = i + 1
            return SpecWrapper(storage[i])
        }

        override fun hasNext(): Boolean = index < storage.size
    }
}
