package app.install.presentation

import app.auth.factories.RemoteConfigHolder
import app.factories.ConfigFactory
import app.factories.DialogFactory
import app.factories.ProviderFactory
import app.factories.StateFactory
import app.feature.factory.AppInstallRepository
import app.install.api.InstallDialogsApi
import app.install.data.InstallStateProvider
import app.install.store.InstallStore
import app.install4.EmptyComponent
import app.providers.CellSerializerOrFeatureProvider
import app.providers.ComponentStateProvider
import app.providers.SerializerOrFeatureProvider
import app.providers.SizeOrThemeProvider
import app.storeapp.StoreAppFeature
import app.ui.text.ValueSupplier
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestHolder
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestHolderOne
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestHolderTwo
import ru.vk.store.feature.storeapp.install.impl.domain.PerformClearingUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.ReportInstallErrorUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.SaveDownloadedApkInteractor
import update.InstallErrorListener
import update.NameCallback
import update.ProgressCallback
import update.StateProvider
import update.VersionCallback

/**
 * Holds the install-dialog dependencies and the lazily built collaborators exposed through
 * InstallDialogsApi.
 */
public class InstallDialogsComponent(
    val appInstallRepository: AppInstallRepository,
    val installErrorListener: InstallErrorListener,
    val reportInstallErrorUseCase: ReportInstallErrorUseCase,
    val installRequestHolderOne: InstallRequestHolderOne,
    val versionCallback: VersionCallback,
    val installRequestHolder: InstallRequestHolder,
    val nameCallback: NameCallback,
    val installRequestHolderTwo: InstallRequestHolderTwo,
    val installStateProvider: InstallStateProvider,
    val stateProvider: StateProvider,
    val progressCallback: ProgressCallback,
    val storeAppFeature: StoreAppFeature,
    val saveDownloadedApkInteractor: SaveDownloadedApkInteractor,
    val performClearingUseCase: PerformClearingUseCase,
    emptyComponent: EmptyComponent,
    remoteConfigHolder: RemoteConfigHolder,
) : InstallDialogsApi {

    /**
     * Fetched once, eagerly, at construction, unlike the lazy members below.
     */
    val installStoreIml: InstallStore = storeAppFeature.installStore()
    /**
     * Default lazy is synchronized: each factory runs at most once, on first .value, and every
     * later reader gets the cached result.
     */
    val remoteConfigLazy = lazy(ConfigFactory(1, remoteConfigHolder))

    val interactionStateLazy = lazy(SerializerOrFeatureProvider(2))

    val requestChannelLazy = lazy(CellSerializerOrFeatureProvider(2))

    /**
     * Factories given this run only on first .value, after construction has finished. Reading any
     * .value during construction would break that ordering.
     */
    val sizeOrThemeLazy = lazy(SizeOrThemeProvider(this))

    val configProviderLazy = lazy(ProviderFactory(this, 1))

    val cellSerializerLazy = lazy(ComponentStateProvider(this))

    val dialogFactoryLazy = lazy(DialogFactory(this, 2))

    val stateFactoryLazy = lazy(StateFactory(this, 2))

    val valueSupplierLazy = lazy(ValueSupplier(1, this))
}
