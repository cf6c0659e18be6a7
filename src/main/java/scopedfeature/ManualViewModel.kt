package scopedfeature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.factory.AppComponent
import featureprovider.ScopedFeatureProvider

/**
 * The view model of type [VM], built by the factory that [factory] makes from the feature [F] of
 * the hosting activity. The activity must implement ScopedFeatureProvider.
 */
@Composable
inline fun <reified F : AppComponent, reified VM : ViewModel> manualViewModel(
    crossinline factory: (F) -> ViewModelProvider.Factory,
): VM {
    val context = LocalContext.current
    val featureProvider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class}")
    val feature = remember(F::class) { featureProvider.getFeature(F::class) }
    return viewModel(factory = remember(feature) { factory(feature) })
}
