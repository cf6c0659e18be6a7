/*
 * Handles a datastore CorruptionException by reporting it and returning a fresh value from
 * PreferencesFactory.createEmpty() as the replacement data.
 */
package app.update;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;
import kotlin.jvm.internal.Intrinsics;
import app.tracing.ErrorReporter;

import kotlin.jvm.functions.Function1;

public final class CorruptionHandler implements Function1 {
    public final FeatureToggleComponents owner;

    public CorruptionHandler(FeatureToggleComponents owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CorruptionException corruptionException = (CorruptionException) obj;
        Intrinsics.checkNotNullParameter(corruptionException, "corruptionException");
        // The owner's featureScope value is read first; if it is null, getClass throws
        // NullPointerException and nothing is reported or returned.
        this.owner.featureScope.getValue().getClass();
        // Reporting happens before the replacement is built, so the exception is recorded even
        // though the caller only receives the new value.
        ErrorReporter.report(corruptionException);
        return PreferencesFactory.createEmpty();
    }
}
