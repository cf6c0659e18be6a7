/*
 * Holds the search bar's query text and selection, its input type and the voice search flags in
 * one immutable value.
 */
package search.tv.presentation

import androidx.compose.ui.text.input.TextFieldValue
import ru.vk.store.feature.storeapp.search.tv.impl.presentation.InputType

data class SearchBarState(
    val query: TextFieldValue,
    val inputType: InputType,
    val voiceSearchInProgress: Boolean,
    val voiceSearchAvailable: Boolean,
)
