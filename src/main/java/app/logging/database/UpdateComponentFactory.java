/*
 * Producer whose a() switches on kind. Kind 0 builds a LogRepositoryImpl from UpdateArgs. Kind 1
 * builds a RuStoreUpdateStateInteractor from the update dependency graph, including a new
 * SessionStatusResolver. Kind 2 throws. Any other kind runs a callback producer guarded by
 * AuthLib.rootHolder.
 */
package app.logging.database;

import app.access.AccessResult;

import app.auth.AuthLib;

import logging.impl.AppContextHolder;
import logging.impl.LogRepositoryImpl;

import app.download2.DownloadRepository;

import app.installer.InstallerModule;

import app.rustore.info.RuStoreInfoProvider;

import app.rustore.update.InstallRequestQueue;

import app.rustore.update2.UpdateDependencies;

import app.installer.session.SessionInstaller;

import app.status.StatusCodes;

import kotlin.Unit;

import ru.vk.store.feature.rustore.update.impl.data.PatchWorkRepository;

import ru.vk.store.feature.rustore.update.impl.domain.DelayRequestUseCase;
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateStateInteractor;

import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig;

import ru.vk.store.lib.installer.session.SessionStatusResolver;

/**
 * kind picks the branch, and source must match that branch's cast: UpdateArgs, UpdateDependencies,
 * or another wu.Producer.
 */
public final class UpdateComponentFactory implements wu.Producer {

    public final int kind;
    public final Object source;

    public UpdateComponentFactory(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                UpdateArgs updateArgs = (UpdateArgs) this.source;
                // The context holder is resolved with getValue(), while storage and settings are
                // passed as plain fields.
                return new LogRepositoryImpl(
                        (AppContextHolder) updateArgs.appContextHolder.getValue(),
                        updateArgs.storage, updateArgs.settings);
            case 1:
                UpdateDependencies updateDependencies = (UpdateDependencies) this.source;
                // This reads the same delayRequestUseCase holder that UpdateDomainFactory uses for
                // its interactor.
                DelayRequestUseCase delayRequestUseCase = (DelayRequestUseCase) updateDependencies.delayRequestUseCase.getValue();
                DownloadRepository policyLib = updateDependencies.policyLib;
                InstallRequestQueue installDependenciesEvents = updateDependencies.getRepository();
                RuStoreInfoProvider infoProvider = updateDependencies.getRuStoreInfoProvider();
                SessionInstaller featureLib = updateDependencies.featureLib;
                PatchWorkRepository patchWorkRepository = (PatchWorkRepository) updateDependencies.patchWorkRepository.getValue();
                // Two configs are passed: the store-app install remote config, and the update
                // remote config from getRemoteConfig().
                StoreAppInstallRemoteConfig installRemoteConfig = updateDependencies.storeAppInstallComponent.getStoreAppInstallRemoteConfig();
                InstallerModule installerModule = updateDependencies.installerLib;
                // A new SessionStatusResolver is built on each call from
                // installerModule.createInstaller() and the module's deviceInfo. The constructor
                // takes nine arguments in this order.
                return new RuStoreUpdateStateInteractor(delayRequestUseCase, policyLib, installDependenciesEvents, infoProvider,
                        featureLib, patchWorkRepository,
                        new SessionStatusResolver(installerModule.createInstaller(), installerModule.deviceInfo),
                        installRemoteConfig, updateDependencies.getRemoteConfig());
            case 2:
                StatusCodes statusCode = StatusCodes.DEFAULT;
                AccessResult.Reason reason = AccessResult.Reason.USER_DENIED;
                // Always ends in a NullPointerException.
                throw null;
            // source is another wu.Producer, and it is invoked only while AuthLib.rootHolder has a
            // non-null root. Its result is discarded, and Unit.INSTANCE is returned either way.
            default:
                wu.Producer callback = (wu.Producer) this.source;
                // The root is checked on every call, so whether the callback runs depends on
                // rootHolder's state when a() is invoked.
                if (AuthLib.rootHolder.getRoot() != null) {
                    callback.a();
                }
                return Unit.INSTANCE;
        }
    }
}
