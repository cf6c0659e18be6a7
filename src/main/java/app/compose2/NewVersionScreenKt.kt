/*
 * Shows the imported outdated-version illustration through ImageIcon, tinted with the palette's
 * icon color unless a color is passed. It also passes the image's name to applyTestTag.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.miniapp.state.ImageIcon
import app.semantics2.applyTestTag
import app.theme.ThemeProvider
import app.ui.illustrations.ruStoreOutdatedIllustration

/**
 * Unlike the illustration composable, modifier has no default here, so every caller must pass one.
 */
@Composable
fun NewVersionScreen(
	modifier: Modifier,
	color: Color = ThemeProvider.LocalPalette.current.icon.value
) {
	val image = ruStoreOutdatedIllustration(color = color);

	ImageIcon(image, modifier.applyTestTag(image.name))
}
