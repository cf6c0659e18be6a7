package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The corner shapes of the TV controls: buttons (and their focus ring) and large cards. */
object ThemeShapes {
    val button: Shape = RoundedCornerShape(12.dp)

    val large: Shape = RoundedCornerShape(16.dp)

    /** Dialog cards, as large as the large cards. */
    val dialog: Shape = large
}
