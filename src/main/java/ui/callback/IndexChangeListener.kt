package ui.callback

/** Told the new index when a sheet's selected item changes. */
interface IndexChangeListener {
    fun onIndexChanged(index: Int)
}
