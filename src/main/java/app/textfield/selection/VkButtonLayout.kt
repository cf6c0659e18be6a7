/*
 * VkButtonSized turns one Dp into a square DpSize and forwards to VkButton. VkButton derives a
 * ripple radius from size and sizeMode, wraps content in a clickable Box with Button semantics and
 * an optional size modifier, and supplies content with a composition value that depends on
 * enabled.
 */
package app.textfield.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.max
import app.compose.ripple.rippleIndication
import ui.IconDefaults
import app.ui.SizeMode

internal object VkButtonLayout {
    @Composable
    @JvmStatic
    fun VkButton(
        onClick: () -> Unit,
        size: DpSize,
        modifier: Modifier,
        sizeMode: SizeMode,
        enabled: Boolean,
        alignment: Alignment = Alignment.Center,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        content: @Composable () -> Unit,
    ) {
        // Ripple radius follows the button size; it stays unspecified when the size is.
        val rippleRadius = remember(sizeMode, size) {
            // Keyed on sizeMode and size, so the radius recomputes only when either changes.
            if (size != DpSize.Unspecified) {
                when (sizeMode) {
                    // Half the larger side, e.g. 48x32 dp gives 24 dp.
                    SizeMode.Bounded -> max(size.width / 2, size.height / 2)
                    // The full larger side, e.g. 48x32 dp gives 48 dp.
                    SizeMode.Unbounded -> max(size.width, size.height)
                }
            } else {
                Dp.Unspecified
            }
        }
        // clickable comes before the size modifier in the chain; with enabled false it ignores
        // clicks.
        Box(
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = rippleIndication(rippleRadius, 4, false),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                )
                .then(if (size != DpSize.Unspecified) k0.DpSizeModifiers.i(size, Modifier) else Modifier),
            contentAlignment = alignment,
        ) {
            // Disabled buttons render their content with a fixed reduced alpha.
            val contentAlpha = if (enabled) g1.q_2.a.current else 0.64f
            // Enabled buttons re-provide the current value unchanged, so only disabled ones alter
            // it.
            CompositionLocalProvider(g1.q_2.a provides contentAlpha, content = content)
        }
    }

    /**
     * Defaults give an icon-sized square with an unbounded ripple, enabled.
     */
    @Composable
    @JvmStatic
    fun VkButtonSized(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        size: Dp = IconDefaults.Size,
        sizeMode: SizeMode = SizeMode.Unbounded,
        enabled: Boolean = true,
        alignment: Alignment = Alignment.Center,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        content: @Composable () -> Unit,
    ) {
        // Forwards positionally, so argument order must match VkButton's parameters; 24 dp becomes
        // DpSize(24, 24).
        VkButton(
            onClick,
            DpSize(size, size),
            modifier,
            sizeMode,
            enabled,
            alignment,
            interactionSource,
            content,
        )
    }
}
