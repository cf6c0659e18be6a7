package app.ui.components

import androidx.compose.runtime.Composable
import app.semantics2.applyTestTag
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

object BorderedContainer {

    /** Shows [icon] tinted by [colorProvider], tagged with the icon's name. */
    @Suppress("SpellCheckingInspection")
    @Composable
    fun Render(
        icon: ImageVector,
        modifier: Modifier = Modifier,
        colorProvider: ColorProvider = ColorProvider.AccentColor,
        transition: TransitionSpec = TransitionSpec.DefaultTransition,
    ) {
        // enter and exit run on every composition, before drawing.
        transition.enter()
        transition.exit()
        // The test tag comes from icon.name, so icons sharing that name share a tag.
        val iconModifier = modifier.size(Dp.Unspecified, Dp.Unspecified).applyTestTag(icon.name)
        Icon(icon, null, iconModifier, Color(colorProvider.resolveColor().toULong()))
    }

}
