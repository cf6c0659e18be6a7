package app.search

import androidx.lifecycle.ViewModel

/**
 * The search results' view model: [refresh] loads the results again from the start, [loadMore]
 * asks for the next page.
 */
abstract class SearchViewModel : ViewModel() {
    abstract fun refresh()

    abstract fun loadMore()
}
