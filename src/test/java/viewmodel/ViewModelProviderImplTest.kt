/*
 * Checks that ViewModelProviderImpl keeps one view model per key in its ViewModelStore. The
 * factory builds First or Second by class and records the key it is handed, so createdKeys counts
 * how often a model was created.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

// BaseActivity keeps its retained router in a view model looked up through this provider.
class ViewModelProviderImplTest {

    class First : ViewModel()
    class Second : ViewModel()

    private val createdKeys = mutableListOf<String?>()

    private val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
            // The key arrives through the creation extras, not a parameter, and is null if absent.
            createdKeys += extras[ViewModelProvider.VIEW_MODEL_KEY]
            @Suppress("UNCHECKED_CAST")
            return (if (modelClass == First::class) First() else Second()) as T
        }
    }

    @Test
    fun aKeyKeepsItsModelUntilAModelOfAnotherClassReplacesIt() {
        val store = ViewModelStore()
        val provider = ViewModelProviderImpl(store, factory, CreationExtras.Empty)

        val first = provider.getViewModel(First::class, "key")
        // Same class and key returns the stored model without calling the factory again.
        assertSame(first, provider.getViewModel(First::class, "key"))
        assertEquals(listOf<String?>("key"), createdKeys)

        // A different class under the same key triggers a second creation, and the new model
        // replaces the old one in the store.
        val second = provider.getViewModel(Second::class, "key")
        assertNotSame(first, second)
        assertSame(second, store["key"])
        assertEquals(listOf<String?>("key", "key"), createdKeys)
    }
}
