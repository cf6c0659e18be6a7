/*
 * Declares a singleton holding a private nullable ImageVector, initially null.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderD {
    private var cachedIcon: ImageVector? = null

}
