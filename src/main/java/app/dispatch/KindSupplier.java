package app.dispatch;

import java.io.File;

import app.update.FeatureToggleComponents;

import kotlin.jvm.functions.Function0;

/**
 * Supplier keyed by kind. 1 gives the file of the Omicron start-state preferences of a
 * FeatureToggleComponents (the DataStore's produceFile); no other kind is built in this app.
 */
public final class KindSupplier implements Function0<File> {
    public final int kind;
    public final Object owner;

    public KindSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final File invoke() {
        if (kind != 1) {
            throw new IllegalArgumentException("KindSupplier kind " + kind);
        }
        FeatureToggleComponents components = (FeatureToggleComponents) owner;
        return new File(components.getApplication().getFilesDir(), "datastore/omicron_start_state.preferences_pb");
    }
}
