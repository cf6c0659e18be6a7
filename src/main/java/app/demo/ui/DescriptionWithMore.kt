/*
 * Shows the app description in a fixed-size, pill-shaped panel whose clicks go to the view model's
 * onMoreButtonClick.
 */
package app.demo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.details2.AppDetailsViewModel
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.ThemeDefaults
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import app.ui.modifier.tvClickable

@Composable
fun DescriptionWithMoreButton(
    text: String,
    viewModel: AppDetailsViewModel
) {
    val shape = ThemeDefaults.pillShape
    // The start padding lies outside the fixed 623 by 280 dp box, so the clipped background and
    // the click area cover only that box. The 12 dp padding after tvClickable keeps the text off
    // the edges while still inside the click area.
    val modifier = Modifier.padding(start = 12.dp).size(623.dp, 280.dp)
    Box(
        modifier
            .clip(shape)
            .background(LocalPalette.current.surface.primary)
            .tvClickable(onClick = viewModel::onMoreButtonClick)
            .padding(12.dp)
    ) {
        Text(
            text,
            color = ColorSpec.PrimaryColor,
            style = LocalTypography.current.body10,
            // Text takes the overflow as an Int: 2 is Ellipsis.
            overflow = 2
        )
    }
}
