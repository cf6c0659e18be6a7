/*
 * Draws one pager page by loading the screenshot URL at that page index and filling the page,
 * scaled with Fit so the whole image shows.
 */
package app.screenshots

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.rememberImage
import ru.vk.store.lib.primitive.common.Url

internal class ScreenshotPage(val screenshots: List<Url>) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // page must be a valid index into screenshots, or the list lookup throws.
        val asset = rememberImage(screenshots[page])
        Image(
            asset,
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
