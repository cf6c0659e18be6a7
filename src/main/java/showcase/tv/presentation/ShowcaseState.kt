/*
 * The four states the showcase screen can be in; only Content2 carries data, the loaded apps with
 * their paging status.
 */
package showcase.tv.presentation

import app.download3.StatusedApp
import ru.vk.store.util.paging.model.PageLoadState

sealed interface ShowcaseState {
    data class Content2(
        val apps: List<StatusedApp>,
        val pageLoadState: PageLoadState,
    ) : ShowcaseState

    data object Empty : ShowcaseState

    data object Error : ShowcaseState

    data object Loading : ShowcaseState
}
