package app.spacing

import androidx.compose.ui.unit.dp
import app.theme.Paddings

/**
 * Layout paddings for each window size class.
 */
object PaddingConstants {
    /**
     * Only the expanded padding sets a nonzero second component; the third stays 8.dp.
     */
    val compactPadding = Paddings(20.dp, 0.dp, 8.dp)

    val mediumPadding = Paddings(24.dp, 0.dp, 8.dp)

    val expandedPadding = Paddings(32.dp, 32.dp, 8.dp)
}
