package app.placeholder.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeProvider

/**
 * The error illustration of a placeholder: a plain circle in the theme's negative colour, filling
 * the illustration box the placeholder gives it.
 */
@Composable
fun PlaceholderErrorImage(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp)
            .background(ThemeProvider.LocalPalette.current.icon.negative, CircleShape)
    )
}
