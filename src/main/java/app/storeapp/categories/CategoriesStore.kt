package app.storeapp.categories

import app.state6.ConcurrentStateMap
import ru.vk.store.feature.storeapp.category.list.impl.domain.Categories

class CategoriesStore(
    val memory: ConcurrentStateMap,
) {
    /**
     * Every read goes through memory. This class caches nothing.
     */
    val categories: Categories by memory
}
