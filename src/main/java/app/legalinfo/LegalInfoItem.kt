/*
 * Draws one legal-document card for the TV screens. The card is a full-size column centred
 * horizontally, with an image on a tinted rounded background, then a one-line title and a one-line
 * address. Colours and text styles come from theme composition locals, so the card follows
 * whichever palette and typography are provided above it.
 */
package app.legalinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.Painter
import theme.TvShapes
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.compose.ui2.SpacerHeight
import app.ui.compose6.Text
import app.ui.compose6.ColorSpec.TertiaryColor
import app.ui.compose6.ColorSpec.DefaultColor

@Composable
internal fun LegalInfoItem(
    painter: Painter,
    title: String,
    url: String,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The size is 160 dp including 16 dp of inner padding on each side, so the painter draws
        // into 128 dp. Padding comes after the background, so the tinted shape fills the whole 160
        // dp behind it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(160.dp)
                .background(LocalPalette.current.background.secondary, TvShapes.medium)
                .padding(16.dp),
        )

        // The 32 dp gap sets the image apart, while the 4 dp gap below the title keeps the title
        // and address together as a pair.
        SpacerHeight(32)

        // maxLines of 1 keeps a long title or address from pushing the card taller.
        Text(
            text = title,
            color = TertiaryColor,
            style = LocalTypography.current.body30,
            maxLines = 1,
        )

        SpacerHeight(4)

        Text(
            text = url,
            color = DefaultColor,
            style = LocalTypography.current.body10,
            maxLines = 1,
        )
    }
}
