package app.dialog.country

/**
 * The country picker's list; a click on a country is handed to [onCountryClick]. [items] are all rows (headers and
 * countries), [filtered] the rows that match [query], the ones shown.
 */
class CountriesAdapter(val onCountryClick: (Any) -> Unit) {
    @JvmField var items: List<Any> = emptyList()
    @JvmField var query: String? = null
    @JvmField val filtered = ArrayList<Any>()

    /** Called once [filtered] has changed. The sheet's layout has no list view bound to the adapter, so nothing redraws. */
    fun refresh() {}
}
