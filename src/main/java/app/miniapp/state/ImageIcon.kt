package app.miniapp.state

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** An illustration drawn from its vector, with no content description. */
@Composable
fun ImageIcon(imageVector: ImageVector, modifier: Modifier) {
    Image(imageVector = imageVector, contentDescription = null, modifier = modifier)
}
