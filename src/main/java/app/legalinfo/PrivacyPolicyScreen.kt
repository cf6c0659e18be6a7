/*
 * Shows the privacy-policy card after wiring up its analytics. The host context supplies the
 * catalogue feature, and a factory builds the view model from that feature's privacy-policy
 * dependencies. A one-time effect then sets the analytics user id, and the shared card draws the
 * image, title and address resources.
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
internal fun PrivacyPolicyScreen() {
    val featureClass = CatalogFeature::class
    val context = LocalContext.current
    // This fails fast unless the context itself implements ScopedFeatureProvider; a wrapped context
    // also fails the cast.
    val injector = context as? ScopedFeatureProvider ?: error(
        "Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class}"
    )
    // The key is a constant class, so the feature is fetched once and reused on every
    // recomposition.
    val feature = remember(featureClass) { injector.getFeature(featureClass) }
    // A new factory is built on each composition, but viewModel calls it only when the current
    // store owner has no PrivacyPolicyViewModel yet.
    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PrivacyPolicyViewModel((feature as CatalogFeature).privacyPolicyAnalytics) as T
    }
    val viewModel = viewModel<PrivacyPolicyViewModel>(factory = viewModelFactory)

    // The Unit key runs this once each time the screen enters composition. The cast throws if the
    // dependencies were built with the navigator constructor.
    LaunchedEffect(Unit) {
        (viewModel.privacyPolicyAnalytics.dependency as AnalyticsStateManager).setUserId("confidentialitySettings")
    }

    LegalInfoItem(
        painter = painterResource(ru.vk.store.tv.R.drawable.ic_qr_privacy_policy),
        title = stringResource(ru.vk.store.tv.R.string.privacy_policy_title),
        url = stringResource(ru.vk.store.tv.R.string.privacy_policy_url),
    )
}
