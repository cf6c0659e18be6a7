/*
 * Shows the terms-of-use card, mirroring the privacy-policy screen. The context provides the
 * catalogue feature, the view model is built from its terms-of-use dependencies, an effect sets
 * the analytics user id once, and the shared card renders the terms image, title and address
 * resources.
 */
package app.legalinfo

import analytics.events.AnalyticsStateManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import featureprovider.ScopedFeatureProvider
import app.legalinfo.api.CatalogFeature
import androidx.compose.ui.res.stringResource

@Composable
internal fun TermsOfUseScreen() {
    val featureClass = CatalogFeature::class
    val context = LocalContext.current
    // This throws immediately when the context is not itself a ScopedFeatureProvider, including when it
    // is a wrapper.
    val injector = context as? ScopedFeatureProvider ?: error(
        "Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class}"
    )
    // Because the key never changes, getFeature runs once for this composition and its result is
    // remembered.
    val feature = remember(featureClass) { injector.getFeature(featureClass) }
    // viewModel uses this factory only on first creation in the store owner; later compositions
    // get the existing TermsOfUseViewModel back.
    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TermsOfUseViewModel((feature as CatalogFeature).termsOfUseAnalytics) as T
    }
    val viewModel = viewModel<TermsOfUseViewModel>(factory = viewModelFactory)

    // This runs once per entry into composition. The cast fails with an exception if the
    // dependency holds a navigator instead of the analytics manager.
    LaunchedEffect(Unit) {
        (viewModel.termsOfUseAnalytics.dependency as AnalyticsStateManager).setUserId("userAgreementSettings")
    }

    LegalInfoItem(
        painter = painterResource(ru.vk.store.tv.R.drawable.ic_qr_terms_of_use),
        title = stringResource(ru.vk.store.tv.R.string.terms_of_use_title),
        url = stringResource(ru.vk.store.tv.R.string.terms_of_use_url),
    )
}
