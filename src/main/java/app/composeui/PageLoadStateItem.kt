/*
 * Holds the arguments for PageStateBanner so that a lazy list item can render the banner by
 * invoking the object.
 */
package app.composeui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.vk.store.util.paging.model.PageLoadState

class PageLoadStateItem(
    private val errorTitle: String,
    private val errorButtonText: String,
    private val loadState: PageLoadState,
    private val onRetryClick: () -> Unit,
    private val modifier: Modifier
) {

    /**
     * The LazyItemScope argument is unused. Every value comes from the constructor and is fixed
     * when the object is created, so showing a new loadState needs a new instance.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        PageStateBanner(
            errorTitle = errorTitle,
            errorButtonText = errorButtonText,
            loadState = loadState,
            onRetryClick = onRetryClick,
            modifier = modifier
        )
    }
}
