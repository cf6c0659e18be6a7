package app.recommendation.ui

class ItemAccessor(
    private val items: List<*>
) : (Int) -> Any? {
    // Reads the item at the index, but always yields null.
    override fun invoke(index: Int): Any? {
        // Throws for an out-of-range index even though the value is discarded.
        items[index]
        return null
    }
}
