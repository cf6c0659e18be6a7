package app.bririlin

import bririlin.RecommendedStoreApp

// Content type lookup for the lazy row: every item shares the default (null) type.
internal class ListItemGetter(
    private val items: List<RecommendedStoreApp>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items still throws IndexOutOfBoundsException before null is returned.
        items[index]
        return null
    }
}
