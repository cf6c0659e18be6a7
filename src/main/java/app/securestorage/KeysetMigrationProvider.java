package app.securestorage;

import text.ConcatHelper;

import logging.AppLogger;

import crypto.Aead;

import functions.Supplier;

import internal.KeysetSupplier;

/**
 * Logs the keyset file name on every get(), then returns the Aead from the supplier.
 */
public final class KeysetMigrationProvider implements Supplier {

    public final SecureStorage.SecureStorageConnection legacyKeyset;
    public final KeysetSupplier aead;

    public KeysetMigrationProvider(SecureStorage.SecureStorageConnection legacyKeyset, Supplier aead) {
        this.legacyKeyset = legacyKeyset;
        this.aead = (KeysetSupplier) aead;
    }

    @Override
    public final Object get() {
        AppLogger.instance.logMessage(ConcatHelper.concat("Unable to read ", legacyKeyset.file.getName(), ", trying to migrate from Aead"));
        // The cast throws if the supplier yields anything other than an Aead.
        return (Aead) ((Supplier) aead).get();
    }
}
