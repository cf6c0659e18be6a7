package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the TV shell: the sidebar and the dimming laid over content beside it. */
class ColorsV2(
    val background: Background,
    val surface: Surface,
) {
    /** [base]: the expanded sidebar's background. */
    class Background(val base: Color)

    /** [nav]: the collapsed sidebar; [minorContentInvert]: the dimming laid over content. */
    class Surface(val nav: Color, val minorContentInvert: Color)
}

/** Reading it with no provider above throws. */
val LocalColorsV2: ProvidableCompositionLocal<ColorsV2> = staticCompositionLocalOf { error("No colors") }
