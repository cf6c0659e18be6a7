package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.installer.module.InstallerModules
import coil.compose.rememberAsyncImagePainter
import ru.vk.store.lib.primitive.common.Url

/** An app's icon from its link, with the module's placeholder while it loads or when it fails. */
@Composable
fun rememberAppIcon(url: Url, module: InstallerModules.InstallerModule): Painter =
    rememberAsyncImagePainter(url.value, placeholder = module.placeholder, error = module.placeholder)
