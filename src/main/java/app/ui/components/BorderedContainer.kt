package app.ui.components

import androidx.compose.runtime.Composable
import app.semantics2.applyTestTag
import c2.h_2
import app.ui5.n_2
import k0.p1_2
import app.graphics.d_2

object BorderedContainer {

    /** Shows [icon] tinted by [colorProvider], tagged with the icon's `a` value. */
    @Suppress("SpellCheckingInspection")
    @Composable
    fun Render(
        icon: d_2,
        modifier: h_2 = h_2.a_2.a,
        colorProvider: ColorProvider = ColorProvider.AccentColor,
        transition: TransitionSpec = TransitionSpec.DefaultTransition,
    ) {
        // enter and exit run on every composition, before drawing.
        transition.enter()
        transition.exit()
        // The test tag comes from icon.a, so icons sharing that value share a tag.
        val iconModifier = p1_2.j(modifier, Float.NaN, Float.NaN).applyTestTag(icon.a)
        n_2.b(icon, null, iconModifier, colorProvider.resolveColor())
    }

}
