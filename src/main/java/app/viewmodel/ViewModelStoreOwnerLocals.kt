package app.viewmodel

import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.compositionLocalOf

object ViewModelStoreOwnerLocals {
    /**
     * Defaults to null, so an unprovided owner falls through to the view-based lookup.
     */
    val viewModelStoreOwnerLocal = compositionLocalOf<ViewModelStoreOwner?> { null }

    // Falls back to the owner attached to the current view when none is provided
    @Composable
    fun resolveViewModelStoreOwner(): ViewModelStoreOwner? {
        return viewModelStoreOwnerLocal.current ?: androidx.compose.ui.platform.LocalView.current.findViewTreeViewModelStoreOwner()
    }
}
