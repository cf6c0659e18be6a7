package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderB {
    private var cachedIcon: ImageVector? = null

}
