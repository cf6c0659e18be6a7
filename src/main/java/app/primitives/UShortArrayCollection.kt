/*
 * Presents a ShortArray as a read-only Collection of UShortValue, wrapping each element only when
 * the iterator hands it out. The array is stored as given, not copied, so later writes show
 * through. Lookups scan the whole array.
 */
package app.primitives

internal class UShortArrayCollection(internal val storage: ShortArray) : Collection<UShortValue> {
    override val size: Int
        get() = storage.size

    /**
     * Compares raw Short bits, so a UShortValue printed as 65535 matches a stored -1.
     */
    override fun contains(element: UShortValue): Boolean = storage.contains(element.value)

    /**
     * Non-UShortValue elements fail at runtime, and an empty argument returns true.
     */
    override fun containsAll(elements: Collection<UShortValue>): Boolean =
        (elements as Collection<*>).all { it is UShortValue && storage.contains(it.value) }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<UShortValue> = UShortArrayIterator(storage)

    override fun equals(other: Any?): Boolean = other is UShortArrayCollection && storage == other.storage

    override fun hashCode(): Int = storage.contentHashCode()

    override fun toString(): String = "UShortArray(storage=" + storage.contentToString() + ")"

    /**
     * Index-based walk; next throws NoSuchElementException with the index at the end, for example
     * message 2 on the third call for two elements.
     */
    private class UShortArrayIterator(private val storage: ShortArray) : Iterator<UShortValue> {
        private var index = 0
        override fun next(): UShortValue {
            val i = index
            if (i >= storage.size) throw NoSuchElementException(index.toString())
            index = i + 1
            return UShortValue(storage[i])
        }

        override fun hasNext(): Boolean = index < storage.size
    }
}
