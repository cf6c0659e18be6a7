/*
 * Returns the view model stored under a key, creating and storing one through the factory when
 * none of the requested class is there. Lookup, creation and storing all run under this provider's
 * lock, so concurrent calls on one provider cannot create two models for the same key.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val defaultExtras: CreationExtras
) {
    /**
     * Used only as a monitor for synchronized.
     */
    val lock = SystemClock2()

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {

        synchronized(lock) {
            var viewModel = store[key]
            // isInstance is false for null, so a missing key creates a model. A key holding a
            // model of another class also does: the new one then replaces it.
            if (modelClass.isInstance(viewModel)) {
                // onRequery runs only when an existing model is reused, never after creation.
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    (factory as ViewModelProvider.OnRequeryFactory).onRequery(viewModel!!)
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            } else {
                // A copy of defaultExtras with the key added, so the defaults stay unchanged.
                val extras = MutableCreationExtras(defaultExtras).also { extras ->
                    extras[ViewModelProvider.VIEW_MODEL_KEY] = key
                }
                // Tries the KClass overload first, then Class with extras, then Class alone. It
                // moves on only when the factory lacks an overload and AbstractMethodError is
                // thrown.
                viewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }

                // The store clears the view model previously stored under this key, if any
                store.put(key, viewModel)
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
    }
}
