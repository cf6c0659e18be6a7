package viewmodel

import androidx.lifecycle.ViewModel as u0_2
import androidx.lifecycle.ViewModelProvider as x0_2
import androidx.lifecycle.viewmodel.CreationExtras as c_2
import kotlin.reflect.KClass

internal object DefaultViewModelFactory : x0_2.Factory {

    override fun <T : u0_2> create(
        modelClass: KClass<T>, extras: c_2
    ): T {
        // Extras are ignored; the model is created from its class alone.
        @Suppress("UNCHECKED_CAST")
        return modelClass.java.getDeclaredConstructor().newInstance()
    }
}
