package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The up chevron (24 by 24) of the showcase's up button, built once on first use. */
object ChevronUpSmall24Icon {
    var cachedIcon: ImageVector? = null
}
