package showcase.tv.presentation

import ru.vk.store.util.paging.model.PageLoadState

/**
 * Content2 always holds at least one app. An empty list becomes Empty.
 */
sealed class ShowcaseState {
    data class Content2(
        val apps: List<AppUM>,
        val pageLoadState: PageLoadState
    ) : ShowcaseState()

    object Empty : ShowcaseState()
    object Error : ShowcaseState()
    object Loading : ShowcaseState()
}
