/*
 * Opens the SharedPreferences file named user_preferences through SharedPreferencesHelper and
 * wraps it in a SecureStorage. The storage gets three method references: get on the master key
 * Provider, get on the MasterKeyHolder (whose descriptor returns a Tink Aead), and send on the
 * ErrorReporter from tracerLib. PreferenceDataStoreFactory.createInScope then receives that
 * storage and a ValueHolder holding a DefaultValueFactory(1).
 */
package app.di6;

import android.content.Context;

import analytics2.AppDependencies;

import app.datastore.edit.DelegatingDataStore;
import app.datastore.edit.PreferenceDataStoreFactory;
import app.securestorage.SecureStorage;
import app.storage.MasterKeyHolder;

import defaults.DefaultValueFactory;

import helpers.SharedPreferencesHelper;

import modules.ModuleMarker;

import reporting.ErrorReporter;

import values.ValueHolder;

/// Provides the encrypted "user_preferences" data store.
public final class EncryptedPreferencesModule implements ModuleMarker
{
    public static DelegatingDataStore provideEncryptedPreferences(
            Context context,
            javax.inject.Provider masterKeyProvider,
            MasterKeyHolder aeadProvider,
            AppDependencies tracerLib
    )
    {
        // tracerLib.getStatsProvider() runs once, while this method builds the storage, and that
        // receiver stays bound to the send reference from then on.
        SecureStorage secureStorage = new SecureStorage<>(
                context,
                SharedPreferencesHelper.open(
                        context,
                        "user_preferences"
                ),
                new MasterKeyProviderReference(0, masterKeyProvider, javax.inject.Provider.class, "get", "get()Ljava/lang/Object;", 0),
                new AeadProviderReference(0, aeadProvider, MasterKeyHolder.class, "get", "get()Lcom/google/crypto/tink/Aead;", 0),
                new ErrorReporterSendReference(1, tracerLib.getStatsProvider(), ErrorReporter.class, "send", "send(Ljava/lang/Throwable;)V", 0)
        );

        return PreferenceDataStoreFactory.createInScope(
                secureStorage,
                new ValueHolder<>(new DefaultValueFactory(1))
        );
    }
}
