/*
 * Draws a filter icon button for the search bar, with its tint, label, badge, callback and bounds
 * kept in Compose state. When rendered, it picks the drawable from BaseAppCore.current and works
 * out the tint from the inherited overlay mode. It then hands everything to SearchIconButton.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import app.icons.IconPainter
import app.market.BaseAppCore
import app.ui.search.SearchBarPlaceholderStyle
import ui.search.SearchIconBase
import ui.search.SearchIconButton
import ui.style.ButtonSpec
import app.util.ValueUtils
import ru.vk.store.tv.R

public class FilterIconButton(
    tint: Color,
) : SearchIconBase() {
    private val tintState = mutableStateOf(tint)
    private val labelState = mutableStateOf<String?>(null)
    private val badgeState = mutableStateOf<ButtonSpec?>(null)
    /**
     * Starts as null, so rendering falls back to the remembered no-op until a value is stored.
     */
    private val iconState = mutableStateOf<(() -> Unit)?>(null)
    private val modifierState = mutableStateOf<Rect>(Rect.Zero)

    override val modifier: Rect get() = modifierState.value

    @Composable
    override fun renderIcon() {
        // Remembering the fallback keeps the same lambda instance across recompositions.
        val resolvedIcon: () -> Unit = iconState.value ?: remember<() -> Unit> { {} }

        val iconType = when {
            BaseAppCore.current -> IconPainter(R.drawable.vk_icon_lego_filter_24)
            else -> IconPainter(R.drawable.vk_icon_filter_24)
        }

        val finalModifier = ValueUtils.withProvider(Modifier, modifierState)

        // Reads the overlay mode once, so the tint and the focus flag come from the same value.
        val vm = overlayMode.value
        // For example, constructing the button with Color.Unspecified gives the overlay colour for
        // the current mode, while any other colour is passed through unchanged.
        val finalTint: Color = if (tintState.value == Color.Unspecified) {
            // Применяем цвет по умолчанию, если цвет не задан явно
            SearchBarPlaceholderStyle.getOverlayColor(vm)
        } else {
            tintState.value
        }

        SearchIconButton(
            icon = iconType,
            iconSize = resolvedIcon,
            modifier = finalModifier,
            tint = finalTint,
            onTextFieldFocused = vm,
            label = labelState.value,
            badge = badgeState.value,
        )
    }
}
