package app.viewmodel

import a3.z_2
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.slots.o0_2

object ViewModelStoreOwnerLocals {
    /**
     * Defaults to null, so an unprovided owner falls through to the view-based lookup.
     */
    val viewModelStoreOwnerLocal = o0_2<ViewModelStoreOwner?> { null }

    // Falls back to the owner attached to the current view when none is provided
    @Composable
    fun resolveViewModelStoreOwner(): ViewModelStoreOwner? {
        return viewModelStoreOwnerLocal.current ?: z_2.d(d3.o0_2.f_4.current)
    }
}
