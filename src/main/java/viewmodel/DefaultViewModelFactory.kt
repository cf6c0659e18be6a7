/*
 * Creates any ViewModel through its no-argument constructor, ignoring extras. A class without one
 * makes getDeclaredConstructor throw NoSuchMethodException.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal object DefaultViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: KClass<T>, extras: CreationExtras
    ): T {
        @Suppress("UNCHECKED_CAST")
        return modelClass.java.getDeclaredConstructor().newInstance()
    }
}
