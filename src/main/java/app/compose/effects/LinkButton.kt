/*
 * Holds a link-style button's label, click handler, enabled flag, alpha input and style spec as
 * Compose state, so writing any of them recomposes render. render draws one of two clickableButton
 * setups, chosen by FeatureFlags.alternateStyle.current.
 */
package app.compose.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.install.alpha
import app.market.FeatureFlags
import app.rates.Spacing
import app.textfield.selection.ButtonComposables
import functions.Supplier
import layout.minSize
import layout.padding
import layout.wrapWidth
import androidx.compose.ui.Modifier
import ui.ButtonAppearance
import ui.ButtonStyle
import ui.style.ButtonSpec
import ui.style.applyStyle

class LinkButton(text: String) {

    val text         = mutableStateOf(text)
    /**
     * Starts null and is passed straight through as onClick.
     */
    val variant      = mutableStateOf<Supplier<*>?>(null)
    /**
     * Starts false, so the button is disabled until this is set.
     */
    val enabled      = mutableStateOf(false)
    /**
     * Starts at 0f and feeds alpha in both branches.
     */
    val size         = mutableStateOf(0f)
    val iconColor    = mutableStateOf<ButtonSpec?>(null)

    @Composable
    fun render(modifier: Modifier) {
        // The alternate branch adds no size or padding modifiers; only applyStyle and alpha wrap
        // the caller's modifier.
        if (FeatureFlags.alternateStyle.current) {
            ButtonComposables.clickableButton(
                onClick    = variant.value,
                style      = ButtonStyle.Secondary,
                appearance = ButtonAppearance.Neutral,
                modifier   = applyStyle(modifier, iconColor.value)
                    .alpha(size.value),
                label      = text.value,
                enabled    = enabled.value,
            )
        } else {
            // The minimum height, wrap width and horizontal padding go on before applyStyle, and
            // alpha is applied last, after the style.
            ButtonComposables.clickableButton(
                onClick    = variant.value,
                style      = ButtonStyle.Link,
                appearance = ButtonAppearance.Accent,
                modifier   = applyStyle(
                    modifier
                        .minSize(minHeight = 44f)
                        .wrapWidth()
                        .padding(horizontal = Spacing.horizontal),
                    iconColor.value,
                )
                    .alpha(size.value),
                label      = text.value,
                enabled    = enabled.value,
            )
        }
    }
}
