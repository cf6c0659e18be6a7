/*
 * Walks from first toward finalElement by step and yields finalElement last. For example, first 1,
 * final 3 and step 1 yield 1, 2, 3. finalElement must be reachable in whole steps, and the
 * iterator starts exhausted when first already lies past finalElement.
 */
package math

class IntProgressionIterator(
    first: Int,
    private val finalElement: Int,
    private val step: Int,
) : IntIterator() {

    private var nextExists = if (step > 0) first <= finalElement else first >= finalElement

    private var next = if (nextExists) first else finalElement

    override fun hasNext() = nextExists

    override fun nextInt(): Int {
        val current = next
        when (current) {
            finalElement ->
                when (nextExists) {
                    true -> nextExists = false
                    false -> throw NoSuchElementException()
                }

            else -> next = current + step
        }
        return current
    }
}
