package showcase.tv.presentation

import app.semantics2.requestFocusSafely
import ru.vk.store.util.paging.model.PageLoadState

// Moves the focus to the page load item once loading has failed
fun pageErrorEffect(
    loadState: PageLoadState,
    focusState: h2.i0_2,
): suspend sx.f0_2.() -> Unit = {
    if (loadState == PageLoadState.ERROR) {
        // Focus moves only on ERROR. Other states leave focus unchanged.
        focusState.requestFocusSafely()
    }
}
