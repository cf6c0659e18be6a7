package r3

import androidx.compose.ui.text.font.FontWeight

/** The font weights that the families name. */
object FontWeights {
    /** Regular, 400. */
    @JvmField
    val l: FontWeight = FontWeight.Normal

    /** Medium, 500. */
    @JvmField
    val m: FontWeight = FontWeight.Medium

    /** Semibold, 600. */
    @JvmField
    val n: FontWeight = FontWeight.SemiBold
}
