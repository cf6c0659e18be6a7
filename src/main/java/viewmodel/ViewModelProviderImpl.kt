package viewmodel

import androidx.lifecycle.u0_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.y0_2
import com.google.android.gms.internal.play_billing.a6_2
import e6.a_2
import e6.c_2
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    val store: y0_2,
    val factory: x0_2.c_2,
    val defaultExtras: a_2
) {
    /**
     * Used only as a monitor for synchronized, never as a clock.
     */
    val lock = SystemClock2()

    fun <T : u0_2> getViewModel(modelClass: KClass<T>, key: String): T {

        // Lookup and creation share one lock, so one key never gets two models.
        synchronized(lock) {
            var viewModel = store.a[key]
            // False for null, so a missing key falls through to creation; a model of another class
            // gets replaced.
            if (modelClass.isInstance(viewModel)) {
                if (factory is x0_2.e_2) {
                    (factory as x0_2.e_2).d(viewModel!!)
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            } else {
                // Copy of the default extras with this key added for the factory.
                val extras = c_2(defaultExtras).also { extras ->
                    extras.a[x0_2.b] = key
                }
                // AbstractMethodError means the factory lacks that overload; tries b, then c, then
                // a.
                viewModel = try {
                    factory.b(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.c(a6_2.d(modelClass), extras)
                    } catch (e: AbstractMethodError) {
                        factory.a(a6_2.d(modelClass))
                    }
                }

                // Clear the view model previously stored under this key, if any
                val previous = store.a.put(key, viewModel)
                previous?.f()
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
    }
}
