/*
 * Draws an app icon clipped to a square whose corner radius and ring inset both come from one
 * AppIconSize. The progress State is read inside the Box content, so a change in progress
 * recomposes only that content.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.ui.loader.LoaderProgress

/** How large an app icon is drawn. */
sealed class AppIconSize {
    /**
     * The icon's edge length, from which the corner radius and the ring's inset are derived.
     */
    abstract val size: Dp

    data class Fixed(override val size: Dp) : AppIconSize()
}

/**
 * An app's icon with rounded corners. While [progress] holds a value (a download), the icon is
 * dimmed and a ring shows how far it has got.
 */
@Composable
fun AppIcon(painter: Painter, progress: State<LoaderProgress?>, size: AppIconSize, modifier: Modifier = Modifier) {
    // The corner radius is a fifth of the edge, so 40.dp gives 8.dp corners. Clipping here also
    // clips the scrim and the ring.
    Box(modifier.size(size.size).clip(RoundedCornerShape(size.size / 5)), contentAlignment = Alignment.Center) {
        Image(painter, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        val loader = progress.value
        if (loader != null) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
            // The ring is inset a quarter of the edge on every side, so it spans half the icon:
            // 40.dp gives a 10.dp inset and a 20.dp ring.
            CircularProgressIndicator(
                progress = { loader.progress },
                modifier = Modifier.fillMaxSize().padding(size.size / 4),
                color = Color.White,
            )
        }
    }
}
