package app.screenshots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import b.g_2
import c2.h_2
import app.ui.slots.b4_2
import p0.c0_2
import p0.c1_2
import p0.d_2
import ru.vk.store.lib.primitive.common.Url

@Composable
fun ScreenshotsRow(list: List<Url>, pagerState: d_2) {
    c0_2.a(
        pagerState,
        g_2.e(h_2.a_2.a, false, 3),
        null,
        null,
        0.0f,
        null,
        null,
        false,
        null,
        null,
        null
    ) { page ->
        ScreenshotPage(list)(this, page)
    }
}

@Composable
fun Screenshots(initialPage: Int, screenshots: List<String>) {
    // A bound property reference rather than a value, so the pager reads the current list size
    // each time it asks.
    val pageCount = screenshots::size
    // Saveable pager state; the page count is refreshed on every composition.
    val pagerState = z1.c_2.d(
        emptyArray<Any>(),
        d_2.G,
        remember(initialPage, 0.0f, pageCount) { c1_2(initialPage, pageCount) }
    ) as d_2
    (pagerState.F as b4_2).setValue(pageCount)
    // Keyed on screenshots, so the Url list is rebuilt only when the list changes by equality, not
    // on every recomposition.
    val urls = remember(screenshots) {
        screenshots.map { Url(it) }
    }
    ScreenshotsRow(urls, pagerState)
}
