package app.details2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.protobuf.n1_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.t_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.details.data.AppDetailsRepositoryImpl
import app.details.di.AppDetailsFeatureComponent
import app.details2.ui.AppDetailsComponent
import app.demo.ui.AppDetailsHeader
import app.details2.ui.LoadingPanelSection
import featureprovider.ScopedFeatureProvider
import app.storeapp.categories.GetCategoriesUseCase
import app.theme.StoreDesignTheme
import app.ui.compose.DescriptionMapper
import app.ui.error.ErrorComponent
import app.ui.modifier.restoreFocusWith
import app.ui.snackbar.LocalSnackbarHostState
import app.ui.snackbar.showDefaultError
import kotlinx.coroutines.flow.Flow
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsNavigationSource
import ru.vk.store.tv.R
import storeapp.details.mapping.AppDetailsMapper
import storeapp.details.mapping.ProvideStringResource
import storeapp.details.mapping.RatingMapper
import storeapp.details.mapping.ScreenshotMapper
import storeapp.details.mapping.ShortInfoMapper
import storeapp.details.mapping.SizeMapper
import storeapp.details.mapping.VideoMapper
import storeapp.status.mapping.StatusedAppMapper
import storeapp.status.usecase.GetStatusedAppFlowUseCaseImpl

@Composable
fun AppDetailsContent(
    state: DetailedAppState,
    viewModel: AppDetailsViewModel,
    focusRequester: FocusRequester,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = StoreDesignTheme.colors.backgroundColors.background),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            when (val appState = state.appState) {
                is AppDetailsState.Content -> {
                    // Keyed on Unit, this runs once each time the branch enters composition, so
                    // focus is requested again on the move from Progress to Content but not on
                    // every recomposition.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                    AppDetailsHeader(
                        appDetails = appState.appDetails,
                        statusedApp = appState.statusedApp,
                    )
                    AppDetailsComponent(
                        appState.appDetails,
                        appState.statusedApp,
                        state.allCategories,
                        state.status,
                        viewModel,
                    )
                }

                is AppDetailsState.Error -> {
                    val title = ProvideStringResource(R.string.tv_error_screen_title)
                    val description = ProvideStringResource(R.string.tv_error_screen_subtitle)
                    val refreshButtonText = ProvideStringResource(R.string.tv_error_screen_refresh)
                    ErrorComponent(
                        onRefreshClicked = viewModel::onRefreshClicked,
                        title = title,
                        description = description,
                        refreshButtonText = refreshButtonText,
                    )
                }

                is AppDetailsState.Progress -> {
                    // Focus is requested while loading too, so key events reach the screen before
                    // content arrives.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                    LoadingPanelSection()
                }
            }
        }
    }
}

/**
 * Экран внутренней страницы приложения.
 *
 * @param packageName package name приложения
 * @param navigationSource источник перехода на экран
 */
@Composable
fun AppDetailsScreen(
    packageName: String,
    navigationSource: AppDetailsNavigationSource,
) {
    // ViewModel создаётся вручную: компонент фичи предоставляет Activity
    val componentClass = AppDetailsFeatureComponent::class
    val context = LocalContext.current
    // Any context that is not a ScopedFeatureProvider fails at once, with the actual class name in
    // the message.
    val featureProvider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class.simpleName}")
    // Keyed on the class, the same feature component is reused across recompositions instead of
    // being fetched again each time.
    val feature = remember(componentClass) { featureProvider.getFeature(componentClass) }
    // This object is rebuilt on every recomposition, but that only costs an allocation, since it
    // is consulted just on first creation.
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This assumes getFeature returns an instance of the class it was asked for; otherwise
            // a ClassCastException is thrown on first ViewModel creation.
            val detailsComponent = feature as AppDetailsFeatureComponent
            val dependencies = detailsComponent.dependencies
            val dataDependencies = dependencies.dataDependencies
            val repository = AppDetailsRepositoryImpl(
                dataDependencies.appDetailsApi,
                dataDependencies.storeAppRepository,
                ShortInfoMapper(ScreenshotMapper(), SizeMapper(dataDependencies.resourceStringProvider)),
                AppDetailsMapper(
                    DescriptionMapper(),
                    SizeMapper(dataDependencies.resourceStringProvider),
                    n1_2(),
                    ScreenshotMapper(),
                    VideoMapper(),
                    t_2(),
                    RatingMapper(),
                ),
            )
            val analyticsReporter = dependencies.analyticsDependencies.analyticsReporter()
            val statusDependencies = dependencies.statusDependencies
            val getStatusedAppFlowUseCase = GetStatusedAppFlowUseCaseImpl(
                statusDependencies.installedAppsRepository,
                statusDependencies.downloadsRepository,
                StatusedAppMapper(),
            )
            val categoriesDependencies = dependencies.categoriesDependencies
            val getCategoriesUseCase = GetCategoriesUseCase(
                categoriesDependencies.categoriesRepository,
                categoriesDependencies.categoriesStore,
                categoriesDependencies.dispatchers,
            )
            // The cast is unchecked because this factory builds AppDetailsViewModel whatever class
            // is asked for; the only request made is for AppDetailsViewModel::class.
            @Suppress("UNCHECKED_CAST")
            return AppDetailsViewModel(
                packageName,
                navigationSource,
                repository,
                analyticsReporter,
                getStatusedAppFlowUseCase,
                getCategoriesUseCase,
                dependencies.installDependencies.cancelDownloadUseCase(),
                dependencies.launcherDependencies.appLauncher(),
                detailsComponent.uninstallDependencies.uninstallUseCase(),
                detailsComponent.analyticsStateHolder,
                dependencies.purchaseDependencies.purchaseInteractor(),
                dependencies.reviewsDependencies.reviewsInteractor(),
                detailsComponent.contentCaptureDependencies.contentCaptureHelper(),
                detailsComponent.detailsAnalytics,
                detailsComponent.networkStateProvider.get(),
            ) as T
        }
    }
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Only owners with a default factory supply extras; others get empty ones. This factory
    // overrides only create(modelClass), so it does not read them.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // The factory runs only when this store owner has no AppDetailsViewModel yet. Later
    // recompositions and configuration changes get the stored instance back, so a new packageName
    // or navigationSource from a later call does not reach an existing ViewModel.
    val viewModel: AppDetailsViewModel =
        viewModel(AppDetailsViewModel::class, viewModelStoreOwner, null, factory, extras)
    val state = viewModel.state.collectAsState()
    ObserveEvents(viewModel.events)
    // One remembered requester is shared by the Box modifier and the child effects, so all of them
    // refer to the same focus target.
    val focusRequester = remember { FocusRequester() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .restoreFocusWith(focusRequester),
    ) {
        AppDetailsContent(state.value, viewModel, focusRequester)
    }
}

@Composable
fun ObserveEvents(
    flow: Flow<AppDownloadEvent>
) {
    val snackbarHostState = LocalSnackbarHostState.current
    val defaultErrorString = ProvideStringResource(R.string.app_remove_apk_message)
    val removePurchasedApkMessage = ProvideStringResource(R.string.feature_storeapp_details_tv_universal_apk_download_snackbar)

    // Keyed on Unit, collection starts once and is not restarted if a different flow is passed;
    // the snackbar host and strings are those read in the first composition.
    LaunchedEffect(Unit) {
        // collect suspends until this composable leaves composition, which cancels the effect.
        flow.collect {
            when (it) {
                is AppDownloadEvent.UnknownError -> snackbarHostState.showDefaultError()

                is AppDownloadEvent.CancelPurchasedAppDownload ->
                    snackbarHostState.showPositive(defaultErrorString)

                is AppDownloadEvent.UniversalApkDownload -> {
                    snackbarHostState.showPositive(removePurchasedApkMessage)
                }
            }
        }
    }
}
