/*
 * Renders the search row as a TextField inside a Row. Clear semantics are added to the field's
 * modifier only when clearing is shown and a handler exists. A LaunchedEffect keyed on searchState
 * runs SearchEventsEffect, so onClear is called for clear events. That effect restarts only when
 * searchState changes.
 */
package ui.search

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.graphics.gesture.Border
import app.miniapp.state.ClearSemanticsFunction
import app.textfield.selection.TextField
import i0.j_2
import i0.k_2
import k0.DpSizeModifiers
import k3.u_2
import s3.e0_2
import ui.style.ButtonSpec
import ui.style.applyStyle

object SearchField {
    @Composable
    fun renderField(
        hint: String,
        textFieldValue: e0_2,
        onQueryChange: (String) -> Unit,
        modifier: Modifier,
        iconSpec: SearchIconBase.SearchIconSpec,
        leadingIcon: SearchIconBase?,
        trailingIcon: SearchIconBase?,
        searchState: j_2 = remember { k_2() },
        onCancel: () -> Unit,
        onValueChange: (e0_2) -> Unit,
        onClear: (() -> Unit)?,
        isClearVisible: Boolean = onClear != null,
        colors: ButtonSpec?,
        enabled: Boolean,
        isActive: Boolean,
        overlayMode: ButtonStyle?,
        border: Border,
    ) {
        var fieldModifier: Modifier = Modifier
        // Both checks matter: isClearVisible defaults to onClear != null, but a caller may pass
        // true with a null onClear, and then no semantics are added.
        if (isClearVisible && onClear != null) {
            // Keyed on hint and iconSpec, so the semantics object is rebuilt only when either
            // changes.
            val searchIconPrimaryDescription = remember(hint, iconSpec) { ClearSemanticsFunction(2, hint, iconSpec) }
            fieldModifier = u_2.a(fieldModifier, searchIconPrimaryDescription)
        }
        LaunchedEffect(searchState) {
            SearchEventsEffect(searchState, onClear)
        }
        Row(modifier = modifier.then(DpSizeModifiers.a), verticalAlignment = Alignment.CenterVertically) {
            // This shadows the parameter: the outer modifier sizes the Row, while this one,
            // fieldModifier styled by colors, goes to the TextField.
            val modifier = applyStyle(fieldModifier, colors)
            TextField(textFieldValue, hint, modifier, enabled, isClearVisible, iconSpec, leadingIcon, trailingIcon, searchState, onValueChange, onCancel, isActive, overlayMode, border, onQueryChange)
        }
    }
}
