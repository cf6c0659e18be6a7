package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import ru.vk.store.lib.primitive.common.Url

/** The image at this link, loaded by the app's image loader (coil) as a painter for composition. */
@Composable
fun Url.rememberImage(): Painter = rememberAsyncImagePainter(value)
