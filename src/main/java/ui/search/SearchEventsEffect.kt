/*
 * Hands a SearchEventsCollector for onClear to searchState.c().d, suspending meanwhile.
 */
package ui.search

import i0.j_2

suspend fun SearchEventsEffect(searchState: j_2, onClear: (() -> Unit)?) {
    searchState.c().d(SearchEventsCollector(onClear))
}
