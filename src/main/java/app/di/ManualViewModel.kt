package app.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.factory.AppComponent
import scopedfeature.manualViewModel as factoryViewModel

/**
 * The view model of type [VM], built by [build] from the feature [F] of the hosting activity
 * (which must implement ScopedFeatureProvider) when its owner holds none yet.
 */
@Composable
inline fun <reified F : AppComponent, reified VM : ViewModel> manualViewModel(
    crossinline build: (F) -> VM,
): VM = factoryViewModel<F, VM> { feature ->
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = build(feature) as T
    }
}
