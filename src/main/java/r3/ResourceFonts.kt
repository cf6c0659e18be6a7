package r3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/** Fonts from resources. */
object ResourceFonts {
    /** The font resource [resId] at [weight]. */
    @JvmStatic
    fun a(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
