package showcase.tv.presentation

import androidx.compose.ui.focus.FocusRequester
import app.semantics2.requestFocusSafely
import kotlinx.coroutines.CoroutineScope
import ru.vk.store.util.paging.model.PageLoadState

// Moves the focus to the page load item once loading has failed
fun pageErrorEffect(
    loadState: PageLoadState,
    focusState: FocusRequester,
): suspend CoroutineScope.() -> Unit = {
    if (loadState == PageLoadState.ERROR) {
        // Focus moves only on ERROR. Other states leave focus unchanged.
        focusState.requestFocusSafely()
    }
}
