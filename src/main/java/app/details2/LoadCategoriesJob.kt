/*
 * Loads the categories for an app type in a coroutine and writes them to state as allCategories,
 * keyed by category. When two items share a category, the later one wins, and a failed load stores
 * an empty map.
 */
package app.details2

import androidx.lifecycle.viewModelScope
import app.category.CategoryItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.vk.store.feature.storeapp.api.domain.AppType

internal fun AppDetailsViewModel.loadCategories(appType: AppType) {
    viewModelScope.launch {
        val allCategories = runCatching {
            @Suppress("UNCHECKED_CAST")
            (categoriesRepository.handle(appType) as List<CategoryItem>)
        }.getOrElse {
            emptyList()
        }.associateBy(CategoryItem::category)
        mutableState.update {
            it.copy(allCategories = allCategories)
        }
    }
}
