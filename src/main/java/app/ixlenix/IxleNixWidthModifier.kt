/*
 * Wraps a controller in an IxleNixWidthLayoutElement, returned typed as Modifier.
 */
package app.ixlenix

import androidx.compose.ui.Modifier

internal object IxleNixWidthModifier {
    fun widthElement(
        controller: IxleNixMotion,
    ): Modifier = IxleNixWidthLayoutElement(
        controller = controller,
    )
}
