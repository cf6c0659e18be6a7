/*
 * Draws a delegate drawable inside a Box whose modifier is derived from the caller's modifier and
 * the width.
 */
package app.textfield.selection

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.effects.BaseDrawable

internal class MaskedContainer(
    val delegate: BaseDrawable,
    val width: Float
) : BaseDrawable() {
    @Composable
    override fun Draw(modifier: Modifier) {
        // Nothing is drawn while the width is not positive.
        if (this.width > 0.0f) {
            val fadeMask = a2.n_2.a(modifier, this.width)
            Box(fadeMask) {
                // Caller modifiers stay on the Box; the delegate receives a plain Modifier.
                this.delegate.Draw(Modifier)
            }
        }
    }
}
