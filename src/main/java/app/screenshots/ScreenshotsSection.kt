/*
 * Shows screenshot URLs as a focusable horizontal pager. Screenshots wraps the strings in Url
 * values and creates the pager state, then ScreenshotsRow draws one ScreenshotPage per page index.
 */
package app.screenshots

import androidx.compose.runtime.Composable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.vk.store.lib.primitive.common.Url

@Composable
fun ScreenshotsRow(list: List<Url>, pagerState: PagerState) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.focusable(),
    ) { page ->
        ScreenshotPage(list)(this, page)
    }
}

@Composable
fun Screenshots(initialPage: Int, screenshots: List<String>) {
    // Passing the size getter rather than a number lets the pager read the current count. For
    // three strings, the pages are 0 to 2.
    val pageCount = screenshots::size
    // Saveable pager state; the page count is refreshed on every composition.
    val pagerState = rememberPagerState(initialPage, 0.0f, pageCount)
    // The Url list is rebuilt only when the screenshots list changes.
    val urls = remember(screenshots) {
        screenshots.map { Url(it) }
    }
    ScreenshotsRow(urls, pagerState)
}
