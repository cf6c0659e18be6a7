/*
 * A voice search icon whose hint, click handler, colors and shape live in mutable Compose state,
 * so writing them recomposes readers. renderIcon picks the drawable by the theme flag and passes
 * the current state values to SearchIconButton.render.
 */
package ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.icons.IconPainter
import app.market.FeatureFlags
import app.util.ValueUtils
import i2.d_2
import ru.vk.store.tv.R
import ui.style.ButtonSpec

class SearchIconView(i: Int = 0) : SearchIconBase.SearchIconSpec() {
    val textState = mutableStateOf<String?>(null)
    val onClickState = mutableStateOf<(() -> Unit)?>(null)
    val colorsState = mutableStateOf<ButtonSpec?>(null)
    val overlayModeState = mutableStateOf(d_2.e)
    /**
     * The same state object as overlayModeState, so getShape returns its current value, starting
     * at d_2.e.
     */
    val overlayModeRef: MutableState<d_2> = overlayModeState
    override fun getShape(): d_2? {
        return overlayModeRef.value
    }

    override val hint: String?
        get() = this.textState.value

    override val onClickFn: (() -> Unit)?
        get() = this.onClickState.value

    @Composable
    override fun renderIcon() {
        // A null handler becomes a no-op lambda, since render needs a non-null onClick.
        val onClick = onClickFn ?: {}
        // alpha holds the drawable resource id for the current theme.
        val alpha = if (FeatureFlags.isLegoTheme.current) {
            R.drawable.vk_icon_lego_voice_outline_24
        } else {
            R.drawable.vk_icon_voice_outline_24
        }

        // overlayModeState goes to ValueUtils.trackBounds with a bare Modifier, and the result is
        // the button's modifier.
        val boundsModifier = ValueUtils.trackBounds(Modifier, overlayModeState)
        SearchIconButton.render(
            IconPainter.load(alpha),
            onClick,
            boundsModifier,
            overlayMode = this.overlayMode.value,
            hint = hint,
            colors = this.colorsState.value,
        )
    }
}
