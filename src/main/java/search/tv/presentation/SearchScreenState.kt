/*
 * Immutable snapshot of the search screen; the defaults give the starting state: an empty
 * manual-input search bar and apps still loading.
 */
package search.tv.presentation

import ru.vk.store.feature.storeapp.search.tv.impl.presentation.InputType
import androidx.compose.ui.text.input.TextFieldValue

internal data class SearchScreenState(
    val searchBar: SearchBarState = SearchBarState(TextFieldValue(), InputType.MANUAL, false, false),
    val apps: SearchState = SearchState.LoadingState,
    val emptySearchResult: Boolean = false,
)
