package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderC {
    private var cachedIcon: ImageVector? = null

}
