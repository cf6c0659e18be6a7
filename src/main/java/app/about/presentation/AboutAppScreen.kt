/*
 * Renders the about screen in two layers. The no-argument composable gets AboutTvDependencies from
 * the hosting context and creates or reuses an AboutAppViewModel through a hand-written factory.
 * It then collects the view model's state flow and passes each new AboutAppState to the stateless
 * overload. The stateless overload only formats and lays out the state and modifier it is given.
 */
package app.about.presentation

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.about.di.AboutTvDependencies
import app.compose.ui2.SpacerHeight
import featureprovider.ScopedFeatureProvider
import app.theme.ThemeProvider
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import ru.vk.store.tv.R
import storeapp.details.mapping.ResourceStringProvider
import help.HelpAnalyticsState

/**
 * Lays out an icon, a title and one details line. The details fill four template slots in this
 * order: the version name, Build.VERSION.RELEASE, the manufacturer and model joined by a space,
 * and the device id.
 */
@Composable
fun AboutAppScreen(state: AboutAppState, modifier: Modifier) {
    val deviceDetails = ResourceStringProvider.getFormattedStringResource(
        R.string.feature_about_device_info_template,
        *arrayOf(
            state.ruStoreVersionName.value,
            Build.VERSION.RELEASE,
            "${state.deviceManufacturer.value} ${state.deviceModel.value}",
            state.deviceId.value
        )
    )
    Column(modifier = modifier.padding(horizontal = 115.dp, vertical = 102.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_app_icon),
            contentDescription = null,
            modifier = Modifier.size(100.dp, 100.dp)
        )
        SpacerHeight(32)
        Text(
            text = ResourceStringProvider.getStringResource(R.string.feature_about_tv_title),
            color = ColorSpec.DefaultColor,
            style = ThemeProvider.LocalTypography.current.subheadline10
        )
        SpacerHeight(4)
        Text(
            text = deviceDetails,
            color = ColorSpec.DefaultColor,
            style = ThemeProvider.LocalTypography.current.body30
        )
    }
}

@Composable
fun AboutAppScreen() {
    val dependenciesClass = AboutTvDependencies::class
    val context = LocalContext.current
    // Composition fails here with an error naming the context's class when the context does not
    // implement ScopedFeatureProvider.
    val featureProvider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class}")
    // Keyed on the dependencies class, so the feature is fetched once and then kept across
    // recompositions.
    val dependencies = remember(dependenciesClass) { featureProvider.getFeature(dependenciesClass) }
    // Ignores modelClass and always builds an AboutAppViewModel. The cast to T holds because the
    // one request below asks for exactly that type.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val aboutDependencies = dependencies as AboutTvDependencies
            val tracerComponent = aboutDependencies.tracerComponent
            return AboutAppViewModel(
                aboutDependencies.deviceInfoProvider,
                aboutDependencies.appApi.ruStoreInfoProvider,
                HelpAnalyticsState(aboutDependencies.analyticsStateManager),
                tracerComponent.logSender,
                tracerComponent.tracerDiskUsage
            ) as T
        }
    }
    // Returns the instance already stored for the current owner when there is one, so create runs
    // only the first time and not on each recomposition.
    val analyticsDeviceConfig: AboutAppViewModel = viewModel(factory = factory)
    val state = analyticsDeviceConfig.scope.collectAsState()

    // Keyed on Unit, so this runs once when the screen enters composition and does not rerun when
    // the state changes.
    LaunchedEffect(Unit) {
        analyticsDeviceConfig.stateHolder.analyticsStateManager.setUserId("infoSettings")
    }

    AboutAppScreen(
        state = state.value,
        modifier = Modifier.fillMaxSize()
    )
}
