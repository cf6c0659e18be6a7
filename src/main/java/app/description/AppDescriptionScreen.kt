/*
 * Lays the app's description page out as one padded, scrolling column of three texts, with fixed
 * gaps between them.
 */
package app.description

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.theme.LocalTypography
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text

/**
 * The app's full description page (AppDescriptionDestination): the app's name, its developer
 * under it, then the whole description, scrolled when it is longer than the screen.
 */
@Composable
fun AppDescriptionScreen(appName: String, developer: String, description: String) {
    // Padding comes before verticalScroll, so the insets stay fixed while the texts scroll inside
    // them; the scroll position is remembered across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 12.dp, top = 30.dp, end = 60.dp, bottom = 30.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Name and developer are held to one line each; only the description below may wrap over
        // many lines.
        Text(text = appName, color = ColorSpec.DefaultColor, style = LocalTypography.current.headline20, maxLines = 1)
        SpacerHeight(6.dp)
        Text(text = developer, color = ColorSpec.TertiaryColor, style = LocalTypography.current.body10, maxLines = 1)
        SpacerHeight(20.dp)
        Text(text = description, color = ColorSpec.DefaultColor, style = LocalTypography.current.body30)
    }
}
