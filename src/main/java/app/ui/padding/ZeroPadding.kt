/*
 * Shared Paddings instance whose three values are all zero dp.
 */
package app.ui.padding

import androidx.compose.ui.unit.dp
import app.theme.Paddings

object ZeroPadding {
        val ZERO_PADDING = Paddings(
            0.dp,
            0.dp,
            0.dp,
        )
}
