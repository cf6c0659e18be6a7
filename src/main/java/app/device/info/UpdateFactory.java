/*
 * Producer whose a() switches on kind. Kind 0 returns the app version name through
 * UserAgentProvider's static getter, kind 1 builds an ApplyPatchUseCase from the update dependency
 * graph, and every other kind builds a RequestHandler around an Analytics instance. source must
 * have the type that each branch casts it to.
 */
package app.device.info;

import app.signup2.Analytics;

import app.bridge.RequestHandler;

import app.util.HashBooleanKt;

import app.rustore.update2.UpdateDependencies;

import app.rustore.update3.InitialInstallerTypeUseCase;

import ru.vk.store.feature.rustore.update.impl.data.PatchWorkRepository;
import ru.vk.store.feature.rustore.update.impl.domain.ApplyPatchUseCase;

public final class UpdateFactory implements wu.Producer {

    public final int kind;
    public final Object source;

    public UpdateFactory(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                UserAgentProvider userAgentProvider = (UserAgentProvider) this.source;
                return UserAgentProvider.getAppVersionName(userAgentProvider);
            case 1:
                UpdateDependencies updateDependencies = (UpdateDependencies) this.source;
                // Every call creates a new use case. patchWorkRepository and
                // initialInstallerTypeUseCase are read with getValue() and cast, and the other
                // five arguments come from getters or plain fields, in constructor order.
                return new ApplyPatchUseCase(
                        (PatchWorkRepository) updateDependencies.patchWorkRepository.getValue(),
                        updateDependencies.getUpdateTask(),
                        updateDependencies.getRepository(),
                        (InitialInstallerTypeUseCase) updateDependencies.initialInstallerTypeUseCase.getValue(),
                        updateDependencies.serviceLib,
                        updateDependencies.getUpdateApi(),
                        updateDependencies.getNavigator());
            default:
                Analytics analytics = (Analytics) this.source;
                // A new HashBooleanKt is created for each handler, so the only thing two handlers
                // share is the analytics instance.
                return new RequestHandler(analytics, new HashBooleanKt());
        }
    }
}
