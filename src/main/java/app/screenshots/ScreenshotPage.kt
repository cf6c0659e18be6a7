package app.screenshots

import androidx.compose.runtime.Composable
import app.miniapp.state.s1_2
import app.miniapp.state.w0_2
import k0.p1_2
import p0.n0_2
import app.image.rememberImage
import ru.vk.store.lib.primitive.common.Url

internal class ScreenshotPage(val screenshots: List<Url>) {
    @Composable
    operator fun invoke(pagerScope: n0_2, page: Int) {
        // page indexes screenshots directly, so it must lie in 0 until screenshots.size or this
        // throws.
        val asset = screenshots[page].rememberImage()
        s1_2.a(
            asset,
            w0_2.b(p1_2.c, true, null),
            null,
            a3.j_2.a_2.a,
            0.0f,
            null
        )
    }
}
