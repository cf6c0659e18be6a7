package viewmodel

import androidx.lifecycle.ViewModel as u0_2
import androidx.lifecycle.ViewModelProvider as x0_2
import androidx.lifecycle.ViewModelStore as y0_2
import androidx.lifecycle.viewmodel.CreationExtras as a_2
import androidx.lifecycle.viewmodel.MutableCreationExtras as c_2
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    val store: y0_2,
    val factory: x0_2.Factory,
    val defaultExtras: a_2
) {
    /**
     * Used only as a monitor for synchronized, never as a clock.
     */
    val lock = SystemClock2()

    fun <T : u0_2> getViewModel(modelClass: KClass<T>, key: String): T {

        // Lookup and creation share one lock, so one key never gets two models.
        synchronized(lock) {
            var viewModel = store[key]
            // False for null, so a missing key falls through to creation; a model of another class
            // gets replaced.
            if (modelClass.isInstance(viewModel)) {
                if (factory is x0_2.OnRequeryFactory) {
                    (factory as x0_2.OnRequeryFactory).onRequery(viewModel!!)
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            } else {
                // Copy of the default extras with this key added for the factory.
                val extras = c_2(defaultExtras).also { extras ->
                    extras[x0_2.VIEW_MODEL_KEY] = key
                }
                // AbstractMethodError means the factory lacks that overload; tries b, then c, then
                // a.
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
