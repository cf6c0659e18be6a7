package app.securestorage;

import logging.AppLogger;

import com.google.crypto.tink.Aead;

import kotlin.jvm.functions.Function0;

/**
 * Logs the keyset file name on every invoke(), then returns the Aead from the supplier.
 */
public final class KeysetMigrationProvider implements Function0 {

    public final SecureStorage.SecureStorageConnection legacyKeyset;
    public final Function0 aead;

    public KeysetMigrationProvider(SecureStorage.SecureStorageConnection legacyKeyset, Function0 aead) {
        this.legacyKeyset = legacyKeyset;
        this.aead = aead;
    }

    @Override
    public final Object invoke() {
        AppLogger.instance.logMessage("Unable to read " + legacyKeyset.file.getName() + ", trying to migrate from Aead");
        // The cast throws if the supplier yields anything other than an Aead.
        return (Aead) aead.invoke();
    }
}
