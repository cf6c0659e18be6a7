/*
 * Shows a one-line, tertiary-coloured label with a download's percentage done and its formatted
 * total size, both filled into one string resource.
 */
package app.downloadstatus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filesize.FileSizeFormatter
import app.theme.ThemeProvider
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import storeapp.details.mapping.ResourceStringProvider
import ru.vk.store.tv.R
import kotlin.math.ceil

@Composable
fun DownloadProgressText(
    progress: Float,
    size: Long,
    modifier: Modifier = Modifier
) {
    // The progress fraction is scaled to percent and rounded up, so 0.421 shows 43 and any
    // progress above zero shows at least 1.
    Text(
        text = ResourceStringProvider.getFormattedStringResource(
            R.string.tv_app_downloaded,
            ceil(progress * 100.0f).toInt(),
            FileSizeFormatter.format(size)
        ),
        modifier=modifier,
        color = ColorSpec.TertiaryColor,
        style = ThemeProvider.LocalTypography.current.body30,
        maxLines = 1
    )
}
