/*
 * Exposes a public mutable ImageVector slot that starts null; callers may replace it.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderC {
    var icon: ImageVector? = null

}
