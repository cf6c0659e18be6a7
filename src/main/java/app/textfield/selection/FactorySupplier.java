/*
 * Function0 that picks what to build from id. With id 0 it returns the material alpha from a
 * ButtonOpaqueBase. With id 1 it returns a new DownloadPreferences over the services' preferences.
 * Any other id builds a new UpdateErrorObserver from the pieces held by an update-errors store.
 */
package app.textfield.selection;

import app.components.AppServices;
import app.download.DownloadPreferences;
import app.factory.StoreAppInstallComponent;
import kotlin.jvm.functions.Function0;
import app.updateerrors.di.UpdateErrorsStore;
import app.update.observer.UpdateErrorObserver;

public final class FactorySupplier implements Function0<Object> {
    public final int id;
    public final Object target;

    public FactorySupplier(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target is cast per branch, so a target of the wrong type for its id fails with a
        // ClassCastException.
        switch (this.id) {
            case 0:
                return ((ButtonOpaqueBase) this.target).getMaterialAlpha();
            case 1:
                {
                    AppServices services = (AppServices) this.target;
                    return new DownloadPreferences(services.preferences);
                }
            default:
                {
                    UpdateErrorsStore store = (UpdateErrorsStore) this.target;
                    StoreAppInstallComponent installComponent;
                    // The gateway state value is read once here and handed over as a value.
                    // installComponent is assigned inline so the same component supplies both the
                    // install tracking and the install policy use case.
                    return new UpdateErrorObserver(store.gatewayState.getValue(), (installComponent = store.installComponent).getInstallTracking(), store.errorHandler, store.logger, installComponent.createInstallPolicyUseCase());
                }
        }
    }
}
