/*
 * Wires the install-dialog feature. The constructor takes the callbacks, use cases and request
 * holders, and lazy properties build the shared objects on first use. Reading valueSupplierLazy
 * forces stateFactoryLazy, which in turn forces the defaults, the store info, the download-state
 * and error-dialog holders and the remote config, so one access builds the whole graph. The
 * request channel and interaction state created here are the same instances that
 * InstallDialogsProvider hands to each InstallingDialogViewModel. That is how the view model and
 * the interaction initializer reach one another.
 */
package app.install.presentation

import app.auth.factories.RemoteConfigHolder
import app.feature.factory.FeatureFactory
import app.install.dialogs.InstallInteractionInitializerImpl
import app.install2.DownloadStateHolder
import app.install2.InteractionStateHolder
import app.install2.RequestChannelHolder
import app.installdialog.InstallDialogCoordinator
import app.installdialog.InstallDialogsDefaults
import app.installdialog.RuStoreInfoHolder
import app.installdialog.ShownErrorDialogHolder
import app.install.api.InstallDialogsApi
import app.install.error.InstallStateProvider
import app.install.store.InstallStore
import app.install4.EmptyComponent
import app.storeapp.StoreAppFeature
import k30.GetInstallSuccessActionUseCaseImpl
import ru.vk.store.feature.install.dialogs.api.InstallDialogsRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestHolder
import ru.vk.store.feature.storeapp.install.impl.domain.PerformClearingUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.ReportInstallErrorUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.SaveDownloadedApkInteractor
import update.InstallErrorListener
import update.NameCallback
import update.UpdateCleanListener
import update.StateProvider
import update.VersionCallback

internal class InstallDialogsComponent(
    val appInstallRepository: FeatureFactory,
    val installErrorListener: InstallErrorListener,
    val reportInstallErrorUseCase: ReportInstallErrorUseCase,
    val installRequestHolderOne: InstallRequestHolder,
    val versionCallback: VersionCallback,
    val installRequestHolder: InstallRequestHolder,
    val nameCallback: NameCallback,
    val installRequestHolderTwo: InstallRequestHolder,
    val installStateProvider: InstallStateProvider,
    val stateProvider: StateProvider,
    val progressCallback: UpdateCleanListener,
    val storeAppFeature: StoreAppFeature,
    val saveDownloadedApkInteractor: SaveDownloadedApkInteractor,
    val performClearingUseCase: PerformClearingUseCase,
    emptyComponent: EmptyComponent,
    remoteConfigHolder: RemoteConfigHolder,
) : InstallDialogsApi {

    /**
     * Evaluated eagerly during construction, so storeAppFeature.installStore() runs once per
     * component even if no dialog is ever shown.
     */
    val installStoreIml: InstallStore = storeAppFeature.installStore()
    /**
     * Built from the toggles on first read; this single instance goes to the coordinator, to
     * GetInstallSuccessActionUseCaseImpl and to each view model.
     */
    val remoteConfigLazy = lazy { InstallDialogsRemoteConfig(remoteConfigHolder.toggles) }

    val interactionStateLazy = lazy { InteractionStateHolder() }

    val requestChannelLazy = lazy { RequestChannelHolder() }

    val sizeOrThemeLazy = lazy { InstallDialogsDefaults() }

    val configProviderLazy = lazy { RuStoreInfoHolder(appInstallRepository.storeInfoProvider()) }

    /**
     * One DownloadStateHolder is shared: dialogFactoryLazy and stateFactoryLazy both read this
     * value, so both work on the same state.
     */
    val cellSerializerLazy = lazy { DownloadStateHolder() }

    val dialogFactoryLazy = lazy { ShownErrorDialogHolder(cellSerializerLazy.value) }

    /** The reducer of the install dialogs' state. */
    val stateFactoryLazy = lazy {
        // Arguments are positional and three share the InstallRequestHolder type, so swapping
        // installRequestHolder, installRequestHolderOne or installRequestHolderTwo still compiles
        // but changes which holder the coordinator uses in each position.
        InstallDialogCoordinator(
            sizeOrThemeLazy.value, configProviderLazy.value, versionCallback, installRequestHolder,
            installErrorListener, reportInstallErrorUseCase, installRequestHolderOne, installRequestHolderTwo,
            nameCallback, remoteConfigLazy.value, installStoreIml, saveDownloadedApkInteractor,
            performClearingUseCase, dialogFactoryLazy.value, cellSerializerLazy.value, progressCallback,
            appInstallRepository.storeInfoProvider(), GetInstallSuccessActionUseCaseImpl(remoteConfigLazy.value),
        )
    }

    /** Starts the dialog interaction: its collectors feed actions and states to the reducer. */
    val valueSupplierLazy = lazy {
        InstallInteractionInitializerImpl(
            requestChannelLazy.value, stateFactoryLazy.value, interactionStateLazy.value, installStateProvider, stateProvider,
        )
    }
}
