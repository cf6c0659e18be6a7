/*
 * Producer whose a() switches on kind and casts source to whatever type that branch needs: a
 * DeviceModule, a LogRepositoryImpl, an UpdateDependencies, or a BaseVkSearchView. Three branches
 * return a value: a new ValueParsers, whatever the repository's storage reads, or a
 * SilentUpdateTypeResolver built from the update dependencies. If source does not match the cast
 * for kind, a() throws ClassCastException.
 */
package app.device.info;

import com.vk.core.view.components.search.BaseVkSearchView;

import app.install.allowance.InstallAllowanceTypesProviderImpl;

import logging.impl.LogRepositoryImpl;

import app.rustore.update2.UpdateDependencies;

import app.rustore.update3.SilentUpdateTypeResolver;

import app.util.ValueParsers;

import kotlin.Unit;

import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig;

public final class ComponentFactory implements wu.Producer {
    /**
     * Values 0, 1 and 2 select specific branches; any other value falls to the default branch.
     */
    public final int kind;
    public final Object source;

    public ComponentFactory(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Throws if the module's application is null, although the application is not
                // passed to ValueParsers.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((DeviceModule) this.source).application, "context");
                return new ValueParsers();
            case 1:
                return ((LogRepositoryImpl) this.source).storage.read();
            case 2:
                {
                    UpdateDependencies updateDependencies = (UpdateDependencies) this.source;
                    // The resolver gets three collaborators: the install-allowance provider, the
                    // remote config, and the device info provider taken directly from the
                    // dependencies.
                    InstallAllowanceTypesProviderImpl allowanceProvider = updateDependencies.installAllowance.provider();
                    RuStoreUpdateRemoteConfig config = updateDependencies.getRemoteConfig();
                    DeviceInfoProvider deviceInfoProvider = updateDependencies.deviceInfoProvider;
                    return new SilentUpdateTypeResolver(allowanceProvider, config, deviceInfoProvider);
                }
            // Unlike the other branches, this one does not build an object. It requests focus on
            // the search view's A and returns Unit.INSTANCE.
            default:
                {
                    ((BaseVkSearchView) this.source).A.requestFocus();
                    return Unit.INSTANCE;
                }
        }
    }
}
