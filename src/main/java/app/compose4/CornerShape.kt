package app.compose4

import androidx.compose.ui.unit.Dp
import app.tokens.Radii

/** The corner radius of a loading placeholder. */
enum class CornerShape(val radius: Dp) {
    RoundedCornerSmall(Radii.xs),
    RoundedCornerMedium(Radii.m),
}
