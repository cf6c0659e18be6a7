package app.storeapp.categories

import app.state6.ConcurrentStateMap
import app.state6.StateRegistry
import app.state6.ValueSetter
import kotlinx.coroutines.flow.MutableStateFlow
import app.storeapp.categories.model.AppCategories as Categories

class CategoriesStore(
    val memory: ConcurrentStateMap,
) {
    /**
     * Every read goes through memory. This class caches nothing.
     */
    private val state: MutableStateFlow<Categories?> by StateRegistry(memory, ValueSetter(null))

    /** Null until the categories are first loaded. */
    var categories: Categories?
        get() = state.value
        set(value) {
            state.value = value
        }
}
