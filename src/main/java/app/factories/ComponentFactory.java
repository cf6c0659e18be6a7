/*
 * Builds one object on each a() call from the shared AppComponent. The variant picks both the
 * object and the concrete type the component is cast to. Variant 0 gives a ChannelIdStore over the
 * component's lazily held DataStore. Variant 1 gives an EnqueueInstallUseCase wired from install
 * dependencies, and any other value gives an InstallNotificationReminderBuilder. Each branch casts
 * target to a different class, so the variant given to the constructor must match the component's
 * real type, or a() throws ClassCastException.
 */
package app.factories;

import androidx.datastore.core.DataStore;

import channel.tv.preview.ChannelIdStore;

import app.factory.StoreAppInstallComponent;

import app.di4.AppDependencies;

import app.install.flow.EnqueueInstallUseCase;

import app.install.notice2.InstallNotificationReminderBuilder;
import app.install.notice2.InstallAppsNotificationIntentFactory;
import app.install.notice2.NotificationActionFactory;

import app.ui.factory.AppComponent;

import app.util.PainterUtils;

public final class ComponentFactory implements wu.Producer {
    public final int variant;
    public final AppComponent target;

    /**
     * Arguments come as (component, variant), the reverse of the (variant, target) order that
     * DeferredComponentFactory and most other factories here use.
     */
    public ComponentFactory(AppComponent appComponent, int i) {
        this.variant = i;
        this.target = appComponent;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                return new ChannelIdStore((DataStore) ((ProcessUserReactionUseCase) this.target).lazyDataStore.getValue());
            case 1:
                StoreAppInstallComponent component = (StoreAppInstallComponent) this.target;
                // PainterUtils is new each call, and tracer.get() is read when the use case is
                // built.
                return new EnqueueInstallUseCase(component.installer, component.getInstallStateSource(), new PainterUtils(), component.getInstallAnalytics(), component.getInstalledAppFeature(), component.updateStatusSource, component.getInstallDomain(), component.tracer.get());
            default:
                AppDependencies appDependencies = (AppDependencies) this.target;
                // The intent factory comes from basicObjectLazy and the action factory from
                // mixedServiceLazy.
                return new InstallNotificationReminderBuilder((InstallAppsNotificationIntentFactory) appDependencies.getBasicObjectLazy().getValue(), appDependencies.getLanguage().localizedContextHolderOf(), (NotificationActionFactory) appDependencies.getMixedServiceLazy().getValue());
        }
    }
}
