/*
 * Builds one of two data helpers from the shared AppComponent. Variant 0 wraps the
 * ProcessUserReactionUseCase's lazy preview helper in a PreviewChannelDataSource. Any other value
 * wraps the install component's lazy task cache in a FindPackageNameByTaskId.
 */
package app.factories;

import channel.tv.preview.PreviewChannelDataSource;

import app.factory.StoreAppInstallComponent;

import app.install.data.InstallTaskRepository;

import app.ui.factory.AppComponent;

import ru.vk.store.feature.storeapp.install.impl.domain.FindPackageNameByTaskId;

public final class StoreComponentFactory implements wu.Producer {
    public final AppComponent target;
    public final int variant;

    /**
     * Takes (component, variant), the reverse of the (variant, target) order used by most
     * factories in this package.
     */
    public StoreComponentFactory(AppComponent appComponent, int i) {
        this.variant = i;
        this.target = appComponent;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                return new PreviewChannelDataSource((n7.d_2) ((ProcessUserReactionUseCase) this.target).lazyPreviewHelper.getValue());
            default:
                return new FindPackageNameByTaskId((InstallTaskRepository) ((StoreAppInstallComponent) this.target).lazyInstallCache.getValue());
        }
    }
}
