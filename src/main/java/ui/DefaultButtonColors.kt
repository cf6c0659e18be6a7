/*
 * Implements ButtonColors by choosing between enabled and disabled Long color values and wrapping
 * the chosen value in BoxedColor.
 */
package ui

import j2.BoxedColor
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState

/**
 * Default implementation of [ButtonColors].
 */
class DefaultButtonColors(
    val enabledContainer: Long,
    val enabledContent: Long,
    val disabledContainer: Long,
    val disabledContent: Long,
    enabledBorder: Long,
    disabledBorder: Long,
    enabledShadow: Long,
    disabledShadow: Long,
    enabledShimmer: Long,
    disabledShimmer: Long,
    val hasBorder: Boolean,
    val hasShadow: Boolean,
) : ButtonColors {
    
    /**
     * rememberUpdatedState keeps one State per call site and updates its value on each
     * recomposition, so readers see the color for the latest enabled flag without getting a new
     * State object.
     */
    @Composable
    override fun enabledColor(enabled: Boolean): State<BoxedColor> {
        return rememberUpdatedState(
            BoxedColor(
                if (enabled) enabledContainer else disabledContainer
            )
        )
    }
    
    /**
     * Picks from the content pair, enabledContent or disabledContent, the same way enabledColor
     * picks from the container pair.
     */
    @Composable
    override fun disabledColor(enabled: Boolean): State<BoxedColor> {
        return rememberUpdatedState(
            BoxedColor(
                if (enabled) enabledContent else disabledContent
            )
        )
    }
}
