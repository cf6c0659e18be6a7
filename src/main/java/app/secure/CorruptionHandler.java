/*
 * Handles a DataStore CorruptionException by logging it through AppLogger. The corrupt data is
 * replaced with an empty Preferences instance, so reads continue with no stored values.
 */
package app.secure;

import kotlin.jvm.functions.Function1;

import app.datastore.edit.PreferencesKt;

import logging.AppLogger;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.internal.Intrinsics;

public final class CorruptionHandler implements Function1 {
    @Override
    public final Object invoke(Object o) {
        CorruptionException corruptionException = (CorruptionException) o;
        Intrinsics.checkNotNullParameter(corruptionException, "corruptionException");
        AppLogger.logThrowable(corruptionException);
        return PreferencesKt.emptyPreferences();
    }
}
