/*
 * Renders the TV details page for one app, keyed by its package name. AppDetailsScreen builds an
 * AppDetailsViewModel by hand from dependencies pulled out of the hosting Activity's feature
 * provider, then collects its state and its one-off events. AppDetailsContent picks a panel from
 * the state: a header and body for content, an error screen with a refresh action, or a loading
 * panel. ObserveEvents turns download events into snackbar messages. A single FocusRequester,
 * remembered by the screen, is shared with the content so that focus lands on the page once
 * content or loading appears.
 */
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
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.details.data.AppDetailsApi
import app.details.data.AppDetailsRepositoryImpl
import app.details.mapper.AppDetailsDomainMappers
import app.details.mapper.StoreAppDtoMappers
import app.details.tv.AnalyticsStateHolder
import app.status.StoreAppScreenComponent
import app.demo.ui.AppDetailsContent as AppDetailsComponent
import app.demo.ui.AppDetailsHeader
import app.details2.ui.LoadingPanelSection
import featureprovider.ScopedFeatureProvider
import app.store.categories.AppCategoriesApi
import app.storeapp.categories.CategoriesStore
import app.storeapp.repository.StoreAppLocalDataSource
import app.theme.LocalPalette
import app.uninstall2.UninstallDeps
import errorscreen.TvErrorScreen
import androidx.compose.ui.focus.focusRestorer
import ui.snackbar.SnackbarPaddingLocal
import ui.snackbar.showDefaultError
import messages.MessageFeature
import kotlinx.coroutines.flow.Flow
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsNavigationSource
import ru.vk.store.tv.R
import androidx.compose.ui.res.stringResource
import storeapp.categories.CategoriesRepository
import storeapp.details.mapping.VideoMapper

/**
 * Stateless with respect to data: everything shown comes from the state argument, and user actions
 * go back through the view model passed alongside it.
 */
@Composable
fun AppDetailsContent(
    state: DetailedAppState,
    viewModel: AppDetailsViewModel,
    focusRequester: FocusRequester,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalPalette.current.background.primary),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The three branches are switched on the state's runtime type, so a move from Progress
            // to Content or Error removes the previous branch and its effects from composition.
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
                    // Besides the app data, this body gets the full category list and the status
                    // from the outer state, plus the view model so it can dispatch user actions.
                    AppDetailsComponent(
                        appState.appDetails,
                        appState.statusedApp,
                        state.allCategories,
                        state.status,
                        viewModel,
                    )
                }

                is AppDetailsState.Error -> {
                    val title = stringResource(R.string.tv_error_screen_title)
                    val description = stringResource(R.string.tv_error_screen_subtitle)
                    val refreshButtonText = stringResource(R.string.tv_error_screen_refresh)
                    // The error screen gets the view model's refresh handler, so a retry is driven
                    // by the view model rather than by this composable.
                    TvErrorScreen(
                        content = viewModel::onRefreshClicked,
                        title = title,
                        message = description,
                        buttonText = refreshButtonText,
                    )
                }

                is AppDetailsState.Progress -> {
                    // Like the Content branch, this requests focus once on entering composition,
                    // so the loading panel is focusable while data is fetched.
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
    val componentClass = StoreAppScreenComponent::class
    val context = LocalContext.current
    // The Activity behind LocalContext must implement ScopedFeatureProvider; otherwise error()
    // throws IllegalStateException naming the actual context class.
    val featureProvider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class.simpleName}")
    // Remembered with the component class as key, so the feature lookup runs once while this
    // screen stays in composition, not on every recomposition.
    val feature = remember(componentClass) { featureProvider.getFeature(componentClass) }
    // The factory ignores modelClass and always builds an AppDetailsViewModel. viewModel()
    // consults it only when the store holds no instance yet.
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val detailsComponent = feature as StoreAppScreenComponent
            val dependencies = detailsComponent.feature
            val retrofit = dependencies.resources.retrofit
            // The same in-memory store backs both the local data source and the CategoriesStore
            // below, so app and category data share one cache.
            val memory = dependencies.statusProvider.memoryStore.value
            val repository = AppDetailsRepositoryImpl(
                retrofit.create(AppDetailsApi::class.java),
                StoreAppLocalDataSource(memory, dependencies.resources.coroutineDispatchers),
                StoreAppDtoMappers(VideoMapper()),
                AppDetailsDomainMappers(VideoMapper()),
            )
            // The device-uninstall feature: the system uninstaller and the uninstall statuses.
            val uninstallFeature = featureProvider.getFeature(MessageFeature::class)
            // The cast to T is unchecked because create() returns AppDetailsViewModel whatever
            // class was requested.
            @Suppress("UNCHECKED_CAST")
            return AppDetailsViewModel(
                packageName,
                navigationSource,
                repository,
                detailsComponent.dialogManager.lanveVexFeature,
                CategoriesRepository(retrofit.create(AppCategoriesApi::class.java), CategoriesStore(memory), null),
                UninstallDeps(uninstallFeature.stringResolver.value, uninstallFeature.uninstallFlow.value, dependencies.installer.analyticsSender),
                dependencies.resources.createCancelDownloadUseCase(),
                dependencies.storeAppFeature.storeAppRepository(),
                detailsComponent.sessionFeature.buildComponent(),
                detailsComponent.navigator,
                dependencies.onboardingTvFeature.delegate,
                dependencies.installer.getUpdateState(),
                detailsComponent.dialogManager.shouldShowBririLinUseCase(),
                AnalyticsStateHolder(detailsComponent.analyticsSenderProvider.get(), detailsComponent.analyticsStateManager),
                detailsComponent.screenPointProvider.get(),
            ) as T
        }
    }
    // Throws IllegalStateException if no ViewModelStoreOwner is provided in this composition.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Uses the owner's default creation extras when it offers them, and falls back to
    // CreationExtras.Empty otherwise.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // With a null key the default class-based key is used, so recompositions under the same owner
    // get the same instance back.
    val viewModel: AppDetailsViewModel =
        viewModel(AppDetailsViewModel::class, viewModelStoreOwner, null, factory, extras)
    // Each new state emitted by the view model triggers recomposition of the content below.
    val state = viewModel.state.collectAsState()
    ObserveEvents(viewModel.events)
    // Remembered so that the Box modifiers and both LaunchedEffects in the content refer to one
    // requester.
    val focusRequester = remember { FocusRequester() }
    // focusRestorer sends re-entering focus back to the child focused last, with focusRequester as
    // its fallback.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .focusRestorer(focusRequester),
    ) {
        AppDetailsContent(state.value, viewModel, focusRequester)
    }
}

@Composable
fun ObserveEvents(
    flow: Flow<AppDownloadEvent>
) {
    // The host state comes from a composition local, so the surrounding screen decides where
    // snackbars appear.
    val snackbarHostState = SnackbarPaddingLocal.current
    // Strings are resolved here, during composition, because stringResource cannot be called
    // inside the collecting coroutine.
    val defaultErrorString = stringResource(R.string.app_remove_apk_message)
    val removePurchasedApkMessage = stringResource(R.string.feature_storeapp_details_tv_universal_apk_download_snackbar)

    // Keyed on Unit, collection starts once and is cancelled when this composable leaves
    // composition. A different flow passed later is not collected.
    LaunchedEffect(Unit) {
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
