package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import ru.vk.store.lib.primitive.common.Url

/**
 * Painter that loads the image at url with Coil; it draws nothing until the image has loaded.
 */
@Composable
fun rememberImage(url: Url): Painter = rememberAsyncImagePainter(url.value)
