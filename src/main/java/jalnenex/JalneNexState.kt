/*
 * Screen states: loading, error, or content with title, description, apps and the set of checked
 * package names.
 */
package jalnenex

import ru.vk.store.feature.storeapp.api.domain.StoreApp

sealed interface JalneNexState {

    data object Error : JalneNexState

    data class Content(
        val title: String,
        val description: String,
        val checkedPackages: Set<String>,
        val apps: List<StoreApp>,
    ) : JalneNexState

    data object Loading : JalneNexState
}
