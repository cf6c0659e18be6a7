/*
 * Producer whose a() switches on kind. Kind 0 wraps UpdateArgs' appContext in an AppContextHolder.
 * Kind 1 assembles a ProcessUpdateRequestInteractor from the update dependency graph. Every other
 * kind throws. Kind 1 pulls seven use cases and handlers through getValue() and combines them with
 * the remote config and seven more collaborators from getters and fields. Each call builds a new
 * interactor.
 */
package app.logging.database;

import app.access.AccessResult;

import logging.impl.AppContextHolder;

import app.rustore.update2.UpdateDependencies;

import app.status.StatusCodes;

import ru.vk.store.feature.rustore.update.impl.domain.ApplyPatchUseCase;
import ru.vk.store.feature.rustore.update.impl.domain.DelayRequestUseCase;
import ru.vk.store.feature.rustore.update.impl.domain.DownloadUseCase;
import ru.vk.store.feature.rustore.update.impl.domain.InstallErrorHandler;
import ru.vk.store.feature.rustore.update.impl.domain.InstallUseCase;
import ru.vk.store.feature.rustore.update.impl.domain.ProcessUpdateRequestInteractor;
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateProcess;
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig;
import ru.vk.store.feature.rustore.update.impl.domain.StartDownloadUseCase;

public final class UpdateDomainFactory implements wu.Producer {
    public final int kind;
    public final Object source;

    public UpdateDomainFactory(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // A new holder is created on every call; nothing is cached here.
                return new AppContextHolder(((UpdateArgs) obj).appContext);
            case 1:
                UpdateDependencies updateDependencies = (UpdateDependencies) obj;
                // Each of these getValue() results is cast to its expected type, and a holder that
                // yields another type makes a() throw ClassCastException.
                RuStoreUpdateProcess ruStoreUpdateProcess = (RuStoreUpdateProcess) updateDependencies.ruStoreUpdateProcess.getValue();
                StartDownloadUseCase startDownloadUseCase = (StartDownloadUseCase) updateDependencies.startDownloadUseCase.getValue();
                DownloadUseCase downloadUseCase = (DownloadUseCase) updateDependencies.downloadUseCase.getValue();
                InstallUseCase installUseCase = (InstallUseCase) updateDependencies.installUseCase.getValue();
                ApplyPatchUseCase applyPatchUseCase = (ApplyPatchUseCase) updateDependencies.applyPatchUseCase.getValue();
                InstallErrorHandler installErrorHandler = (InstallErrorHandler) updateDependencies.installErrorHandler.getValue();
                DelayRequestUseCase delayRequestUseCase = (DelayRequestUseCase) updateDependencies.delayRequestUseCase.getValue();
                RuStoreUpdateRemoteConfig remoteConfig = updateDependencies.getRemoteConfig();
                // Fifteen arguments in constructor order: the seven resolved use cases and
                // handlers, then the remote config, then the update API, featureLib, update task,
                // policyLib, serviceLib, eventsLib and navigator.
                return new ProcessUpdateRequestInteractor(ruStoreUpdateProcess, startDownloadUseCase, downloadUseCase,
                        installUseCase, applyPatchUseCase, installErrorHandler, delayRequestUseCase, remoteConfig,
                        updateDependencies.getUpdateApi(), updateDependencies.featureLib,
                        updateDependencies.getUpdateTask(), updateDependencies.policyLib,
                        updateDependencies.serviceLib, updateDependencies.eventsLib,
                        updateDependencies.getNavigator());
            default:
                StatusCodes statusCode = StatusCodes.DEFAULT;
                AccessResult.Reason reason = AccessResult.Reason.USER_DENIED;
                // Always ends in a NullPointerException.
                throw null;
        }
    }
}
