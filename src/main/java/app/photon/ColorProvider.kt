/*
 * Exposes a colour as Compose State so readers can observe its changes.
 */
package app.photon

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface ColorProvider {
    fun color(): State<Color>
}
