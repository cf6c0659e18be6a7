package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The TV shell's corner shapes: medium for the menu's tab items. */
object TvShapes {
    val medium: Shape = RoundedCornerShape(12.dp)
}
