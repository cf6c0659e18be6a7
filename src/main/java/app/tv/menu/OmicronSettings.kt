package app.tv.menu

import androidx.compose.foundation.shape.RoundedCornerShape
import app.tokens.Radii

/** The shape of a focused tab pill's fill. */
object OmicronSettings {
    val shape = RoundedCornerShape(Radii.s)
}
