/*
 * Draws a cancel icon button for the search bar. Its label, badge, callback and bounds are kept in
 * Compose state, so any change to them recomposes the button. The button also reads the inherited
 * overlay mode to decide its focus flag.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import app.icons.IconPainter
import app.market.BaseAppCore
import ui.search.SearchIconBase
import ui.search.SearchIconButton
import ui.style.ButtonSpec
import app.util.ValueUtils
import ru.vk.store.tv.R

internal class CancelIconButton(
    label: String? = null,
    icon: (() -> Unit)? = null,
) : SearchIconBase() {
    private val labelState = mutableStateOf<String?>(label)
    /**
     * Always starts as null, and no code in this class assigns it.
     */
    private val badgeState = mutableStateOf<ButtonSpec?>(null)
    private val iconState = mutableStateOf<(() -> Unit)?>(icon)
    private val modifierState = mutableStateOf<Rect>(Rect.Zero)

    /**
     * Reads the state on each access, so callers in composition see later updates to the bounds.
     */
    override val modifier: Rect get() = modifierState.value

    @Composable
    override fun renderIcon() {
        // Without a callback, it falls back to a remembered no-op so that the same lambda instance
        // survives recomposition.
        val resolvedIcon = iconState.value ?: remember<() -> Unit> { {} }

        // Picks the lego cross drawable when BaseAppCore.current is true, and the plain cancel
        // drawable otherwise.
        SearchIconButton(
            icon = if (BaseAppCore.current) IconPainter(R.drawable.vk_icon_lego_cross_outline_20)
            else if (BaseAppCore.current) IconPainter(R.drawable.vk_icon_lego_cancel_24)
            else IconPainter(R.drawable.vk_icon_cancel_24),
            iconSize = resolvedIcon,
            modifier = ValueUtils.withProvider(Modifier, modifierState),
            onTextFieldFocused = overlayMode.value,
            label = labelState.value,
            badge = badgeState.value,
        )
    }
}
