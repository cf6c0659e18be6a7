package photon.spec

import androidx.compose.ui.unit.Dp
import app.theme.ComponentSizes
import app.theme.LayoutSizes
import app.theme.Sizes

/**
 * Each unset size is NaN, so any arithmetic on it also yields NaN.
 */
object PhotonMotionDefaults {

    /** Sizes with every value left unspecified (NaN). */
    val defaults: Sizes = Sizes(
        ComponentSizes(Dp(Float.NaN)),
        LayoutSizes(Dp(Float.NaN), Dp(Float.NaN))
    )
}
