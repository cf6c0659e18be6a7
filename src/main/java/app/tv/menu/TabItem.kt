package app.tv.menu

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A tab's label string resource, plus the filled and outline versions of its icon.
 */
data class TabItem(
    @StringRes val nameRes: Int,
    val filledIconVector: ImageVector,
    val outlineIconVector: ImageVector
)
