/*
 * Keeps the app categories in a MutableStateFlow registered in the shared ConcurrentStateMap and
 * exposes its value as a nullable property.
 */
package app.storeapp.categories

import app.state6.ConcurrentStateMap
import app.state6.StateRegistry
import app.state6.ValueSetter
import kotlinx.coroutines.flow.MutableStateFlow
import app.storeapp.categories.model.AppCategories

class CategoriesStore(
    val memory: ConcurrentStateMap,
) {
    private val state: MutableStateFlow<AppCategories?> by StateRegistry(memory, ValueSetter(null))

    /** Null until the categories are first loaded. */
    var categories: AppCategories?
        get() = state.value
        set(value) {
            // Collectors of the flow see each new value, but StateFlow ignores an assignment equal
            // to the current value.
            state.value = value
        }
}
