/*
 * Renders the TV auto-update settings screen and wires it to a view model built by hand.
 * AutoUpdateScreen takes the app component from the hosting context and assembles the use cases
 * inside a ViewModelProvider.Factory. It then collects the view model's state and draws nothing
 * until that state becomes Content. AutoUpdateContent shows an icon, a title, a subtitle and two
 * buttons. Clicking a button calls onToggle, which the screen forwards to toggleAutoUpdate; the
 * view model then republishes the state, and that recomposes the content with the new enabled
 * value.
 */
package app.autoupdate.tv

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feature.AnalyticsScreen
import app.icons.DoneIconHolder
import storeapp.details.mapping.ResourceStringProvider
import app.theme.LocalTypography
import app.ui.button2.FocusableButton
import app.ui.factory.AppComponent
import featureprovider.ScopedFeatureProvider
import app.compose.ui2.SpacerHeight
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import autoupdate.EnqueueAutoUpdateInteractor
import autoupdate.IsAutoUpdateEnabledByUserInteractor
import autoupdate.SaveAutoUpdateUserPreferenceUseCase
import autoupdate.SilentUpdateAvailabilityChecker
import app.update.tv.AutoUpdateEnabledRepository
import app.update.tv.AutoUpdateRepository
import app.update.tv.ActivityResultRegistryProvider
import ru.vk.store.tv.R

@Composable
fun AutoUpdateContent(enabled: Boolean, onToggle: (Boolean) -> Unit) {

    // Whether focus is anywhere inside the column
    val isFocused = remember { mutableStateOf(false) }
    // Tracks which of the two buttons last took focus, seeded from enabled; remember has no key,
    // so a later change of enabled does not reset it.
    val isActive = remember { mutableStateOf(enabled) }

    // hasFocus is true when the column itself or any child inside it holds focus, so moving
    // between the two buttons keeps isFocused true.
    val focusModifier = Modifier.fillMaxSize().onFocusChanged {
        isFocused.value = it.hasFocus
    }

    Column(focusModifier, horizontalAlignment = Alignment.CenterHorizontally) {

        Image(
            painter = painterResource(R.drawable.ic_autoupdate),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )

        SpacerHeight(36.dp)

        Text(
            text = ResourceStringProvider.getStringResource(R.string.autoupdate_title),
            style = LocalTypography.current.subheadline10,
            color = ColorSpec.PrimaryColor,
            maxLines = 1,
        )

        SpacerHeight(4.dp)

        Text(
            text = ResourceStringProvider.getStringResource(R.string.autoupdate_subtitle),
            style = LocalTypography.current.body20,
            color = ColorSpec.TertiaryColor,
            maxLines = 1,
        )

        SpacerHeight(36.dp)

        // isSelected follows the last-focused button, while the done icon follows the saved value.
        // For example, with enabled = true and focus moved to the other button, isActive becomes
        // false and that button is selected, but the done icon stays here. isFocused also needs
        // focus inside the column, so the highlight drops when focus leaves the column.
        FocusableButton(
            text = ResourceStringProvider.getStringResource(R.string.autoupdate_enabled),
            onClick = { onToggle(true) },
            onFocus = { isActive.value = true },
            isSelected = isActive.value,
            autoFocus = enabled,
            isFocused = isActive.value && isFocused.value,
            icon = if (enabled) DoneIconHolder.getDoneIcon() else null,
        )

        // Mirror of the first button with every condition negated, so exactly one of the two
        // buttons gets autoFocus = true, isSelected and the done icon.
        FocusableButton(
            text = ResourceStringProvider.getStringResource(R.string.autoupdate_disabled),
            onClick = { onToggle(false) },
            onFocus = { isActive.value = false },
            isSelected = !isActive.value,
            autoFocus = !enabled,
            isFocused = !isActive.value && isFocused.value,
            icon = if (!enabled) DoneIconHolder.getDoneIcon() else null,
        )
    }
}

@Composable
fun AutoUpdateScreen() {
    val featureClass = AnalyticsScreen::class
    val context = LocalContext.current
    // Fails with an IllegalStateException naming the actual context class when the hosting context
    // does not provide features.
    val appFactory = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class.simpleName}")

    // Keyed on a constant class, so the lookup runs once while this screen stays in composition. The
    // cast throws if the result is not an `AppComponent`.
    val appComponent = remember(featureClass) { appFactory.getFeature(featureClass.java) } as AppComponent

    // The factory runs only when no AutoUpdateViewModel exists yet for this owner, so these
    // objects are not rebuilt on recomposition. It ignores modelClass and always builds an
    // AutoUpdateViewModel.
    val viewModel = viewModel<AutoUpdateViewModel>(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Throws ClassCastException if the component is not also an AnalyticsScreen.
                val analyticsAppComponent = appComponent as AnalyticsScreen

                // Each use case below receives its own new repository, checker and
                // package-info-provider instances; none of them are shared between the use cases.
                val fetchAutoUpdateStateUseCase = IsAutoUpdateEnabledByUserInteractor(
                    userPreferenceRepository = AutoUpdateEnabledRepository(
                        ActivityResultRegistryProvider(analyticsAppComponent.feature.lazyProvider.value)
                    ),
                    availabilityChecker = SilentUpdateAvailabilityChecker(
                        application = analyticsAppComponent.feature.application,
                        deviceInfoProvider = analyticsAppComponent.feature.deviceInfo,
                        installAllowedRepository = analyticsAppComponent.feature.fileStore.createPackageInfoProvider(),
                    ),
                )
                // Saving needs both the preference repository and an install-permission source,
                // which is how it can report the missing-permission status handled in the view
                // model.
                val saveUserPreferenceUseCase = SaveAutoUpdateUserPreferenceUseCase(
                    application = analyticsAppComponent.feature.application,
                    autoUpdateEnabledRepository = AutoUpdateEnabledRepository(
                        ActivityResultRegistryProvider(analyticsAppComponent.feature.lazyProvider.value)
                    ),
                    installAllowedRepository = analyticsAppComponent.feature.fileStore.createPackageInfoProvider(),
                )
                // The enqueue interactor gets a separate IsAutoUpdateEnabledByUserInteractor of
                // its own. It reads lazyStore.value for both remoteConfig arguments, and its
                // scheduler runs on the component's workManager and jobScheduler.
                val refreshStateUseCase = EnqueueAutoUpdateInteractor(
                    isAutoUpdateEnabledByUser = IsAutoUpdateEnabledByUserInteractor(
                        userPreferenceRepository = AutoUpdateEnabledRepository(
                            ActivityResultRegistryProvider(analyticsAppComponent.feature.lazyProvider.value)
                        ),
                        availabilityChecker = SilentUpdateAvailabilityChecker(
                            application = analyticsAppComponent.feature.application,
                            deviceInfoProvider = analyticsAppComponent.feature.deviceInfo,
                            installAllowedRepository = analyticsAppComponent.feature.fileStore.createPackageInfoProvider(),
                        ),
                    ),
                    remoteConfig = analyticsAppComponent.feature.lazyStore.value,
                    autoUpdateScheduler = AutoUpdateRepository(
                        workManager = analyticsAppComponent.feature.workManager,
                        remoteConfig = analyticsAppComponent.feature.lazyStore.value,
                        coroutineScope = analyticsAppComponent.feature.jobScheduler,
                    ),
                    availabilityChecker = SilentUpdateAvailabilityChecker(
                        application = analyticsAppComponent.feature.application,
                        deviceInfoProvider = analyticsAppComponent.feature.deviceInfo,
                        installAllowedRepository = analyticsAppComponent.feature.fileStore.createPackageInfoProvider(),
                    ),
                )
                // The unchecked cast to T works because the factory is only requested for
                // AutoUpdateViewModel.
                return AutoUpdateViewModel(
                    fetchStateUseCase = fetchAutoUpdateStateUseCase,
                    saveUseCase = saveUserPreferenceUseCase,
                    refreshStateUseCase = refreshStateUseCase,
                    analytics = AnalyticsDependencies(
                        analyticsSender = analyticsAppComponent.screenAnalyticsSender,
                        analyticsStateManager = analyticsAppComponent.analyticsStateManager,
                    ),
                    router = analyticsAppComponent.navigationCallback,
                ) as T
            }
        },
    )

    // Recomposes whenever the view model publishes a new state.
    val screenState by viewModel.state.collectAsState()

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.analytics.analyticsStateManager.setUserId("autoupdateSettings")
    }

    when (val state = screenState) {
        // The view model's init load replaces Initial with Content, so the screen stays empty
        // until that first read finishes.
        AutoUpdateState.Initial -> Unit

        is AutoUpdateState.Content -> {
            AutoUpdateContent(
                enabled = state.autoUpdateEnabled,
                onToggle = {
                    viewModel.toggleAutoUpdate(it)
                },
            )
        }
    }
}
