package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The one colour that ThemeProvider gives every Material colour slot: the app's components read
 * its own palette, so Material's slots are left unspecified.
 */
object MaterialThemeStub {
    val color: Color = Color.Unspecified
}
