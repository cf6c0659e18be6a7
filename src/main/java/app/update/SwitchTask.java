/*
 * Supplies one of several objects, chosen by kind, from a single target. Kind 0 builds an
 * OmicronHandler from a FeatureToggleComponents clock and default values, and kind 1 builds a
 * remote-config object from a RemoteConfigHolder's toggles. The default path opens an encrypted,
 * file-backed storage connection from a SecureStorage.SecureStorageConnection: it obtains a
 * MasterKey, then an EncryptedFile bound to it, wraps that file's streaming AEAD, and hands an
 * EncryptingSerializer to OkioStorage. Any throwable from any branch, including checked security
 * exceptions, leaves get unchanged through sneakyThrow.
 */
package app.update;

import android.content.Context;

import app.auth.factories.RemoteConfigHolder;
import com.google.crypto.tink.StreamingAead;
import androidx.datastore.core.okio.OkioStorage;
import androidx.datastore.core.okio.OkioStorageKt;
import app.device.info.ProviderFactory;
import app.device.info2.OmicronHandler;
import java.util.function.Supplier;
import okio.FileSystem;
import app.primitives.Result;
import kotlin.ResultKt;
import app.primitives.UnitValue;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.securestorage.SecureStorage;
import app.securestorage.KeysetMigrationProvider;
import app.securestorage.EncryptingSerializer;
import app.securestorage.StreamingAeadWithFallback;
import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.EncryptedFileAccess;
import androidx.security.crypto.MasterKey;
import kotlin.text.Charsets;

import java.io.File;
import java.security.GeneralSecurityException;

import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig;

public final class SwitchTask implements Supplier {
    /**
     * Selects the branch in get; the target's expected type depends on it, and a mismatch fails
     * with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SwitchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        try {
            int kind = this.kind;
            Object obj = this.target;
            switch (kind) {
                case 0:
                    FeatureToggleComponents featureToggleComponents = (FeatureToggleComponents) obj;
                    // Both values are read when get runs, not when the SwitchTask is constructed.
                    return new OmicronHandler(featureToggleComponents.getClock().get(), featureToggleComponents.defaultValues.getValue());
                case 1:
                    return new RuStoreUpdateRemoteConfig(((RemoteConfigHolder) obj).getToggles());
                case 2:
                    throw null;
                // Any other kind, including negative ones, treats the target as a
                // SecureStorage.SecureStorageConnection.
                default:
                    {
                        // The master key and the encrypted file are each tried again after a failure;
                        // a security error resets the keys once before the last attempt.
                        SecureStorage.SecureStorageConnection factory = (SecureStorage.SecureStorageConnection) obj;
                        File file = factory.file;
                        // Set once the master key has been recreated, so the encrypted-file stage
                        // does not recreate it a second time in the same call.
                        BooleanRef recovered = new BooleanRef();
                        Function0 masterKeyProvider = factory.masterKeyProvider;
                        Object keyResult;
                        try {
                            // Each attempt stores either the MasterKey or a failure object from
                            // ResultKt.createFailure in keyResult; Result.exceptionOrNull then
                            // tells them apart, so no exception escapes until the retry logic
                            // decides.
                            keyResult = (MasterKey) masterKeyProvider.invoke();
                        } catch (Throwable e) {
                            keyResult = ResultKt.createFailure(e);
                        }
                        if (Result.exceptionOrNull(keyResult) != null) {
                            Object retryResult;
                            try {
                                retryResult = (MasterKey) masterKeyProvider.invoke();
                            } catch (Throwable e) {
                                retryResult = ResultKt.createFailure(e);
                            }
                            Throwable e = Result.exceptionOrNull(retryResult);
                            if (e != null) {
                                // Only a GeneralSecurityException can lead to key recreation; for
                                // example, an IOException on the second try is rethrown at once.
                                if (!(e instanceof GeneralSecurityException)) {
                                    throw e;
                                }
                                // Fatal errors go to factory.terminateProcess; the following throw null
                                // is reached only if it returns normally.
                                if (!SecureStorage.SecureStorageConnection.Companion.isRecoverable(e)) {
                                    factory.terminateProcess(e);
                                    throw null;
                                }
                                // The third attempt's failure is judged by isRecoverable alone,
                                // with no GeneralSecurityException check: recoverable errors are
                                // rethrown, others go to terminateProcess.
                                factory.recreateMasterKey(e);
                                recovered.element = true;
                                UnitValue unit = UnitValue.INSTANCE;
                                Object lastResult;
                                try {
                                    lastResult = (MasterKey) masterKeyProvider.invoke();
                                } catch (Throwable e1) {
                                    lastResult = ResultKt.createFailure(e1);
                                }
                                Throwable e1 = Result.exceptionOrNull(lastResult);
                                if (e1 != null) {
                                    if (!SecureStorage.SecureStorageConnection.Companion.isRecoverable(e1)) {
                                        factory.terminateProcess(e1);
                                        throw null;
                                    }
                                    throw e1;
                                }
                                retryResult = (MasterKey) lastResult;
                            }
                            // A successful attempt always ends up in keyResult, which the next
                            // line casts; every failure path above leaves by throwing.
                            keyResult = (MasterKey) retryResult;
                        }
                        MasterKey masterKey = (MasterKey) keyResult;
                        Context context = factory.context;
                        // AES256_GCM_HKDF_4KB is the EncryptedFile streaming scheme with 4 KB
                        // segments; this one builder is reused for every build attempt below.
                        EncryptedFile.Builder builder = new EncryptedFile.Builder(context, file, masterKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB);
                        // Copied before the file is built: true means the keys were already reset
                        // above, so a later GeneralSecurityException is rethrown instead of
                        // resetting again.
                        boolean keysRecovered = recovered.element;
                        Object fileResult;
                        try {
                            fileResult = builder.build();
                        } catch (Throwable e) {
                            fileResult = ResultKt.createFailure(e);
                        }
                        EncryptedFile encryptedFile;
                        // Follows the same pattern as the key: one retry, then at most one key
                        // reset if none happened earlier, then a final attempt.
                        if (Result.exceptionOrNull(fileResult) != null) {
                            Object retryFileResult;
                            try {
                                retryFileResult = builder.build();
                            } catch (Throwable e) {
                                retryFileResult = ResultKt.createFailure(e);
                            }
                            Throwable e = Result.exceptionOrNull(retryFileResult);
                            if (e != null) {
                                // Worked case: the key was recreated in the first stage, so
                                // keysRecovered is true; two builds then fail with
                                // GeneralSecurityException, and the error is rethrown, so
                                // recreateMasterKey runs at most once per get.
                                if (!(e instanceof GeneralSecurityException) || keysRecovered) {
                                    throw e;
                                }
                                if (!SecureStorage.SecureStorageConnection.Companion.isRecoverable(e)) {
                                    factory.terminateProcess(e);
                                    throw null;
                                }
                                factory.recreateMasterKey(e);
                                Object lastFileResult;
                                try {
                                    lastFileResult = builder.build();
                                } catch (Throwable e1) {
                                    lastFileResult = ResultKt.createFailure(e1);
                                }
                                Throwable e1 = Result.exceptionOrNull(lastFileResult);
                                if (e1 != null) {
                                    if (!SecureStorage.SecureStorageConnection.Companion.isRecoverable(e1)) {
                                        factory.terminateProcess(e1);
                                        throw null;
                                    }
                                    throw e1;
                                }
                                encryptedFile = (EncryptedFile) lastFileResult;
                            } else {
                                fileResult = (EncryptedFile) retryFileResult;
                                encryptedFile = (EncryptedFile) fileResult;
                            }
                        } else {
                            encryptedFile = (EncryptedFile) fileResult;
                        }
                        Function0 aeadProvider = factory.aeadProvider;
                        // Takes the StreamingAead held inside the EncryptedFile; the null check
                        // names the library's internal field.
                        StreamingAead streamingAead = EncryptedFileAccess.streamingAead(encryptedFile);
                        Intrinsics.checkNotNullExpressionValue(streamingAead, "mStreamingAead");
                        // The wrapper pairs the file's StreamingAead with a
                        // KeysetMigrationProvider built from the same factory and its
                        // aeadProvider.
                        KeysetMigrationProvider callback = new KeysetMigrationProvider(factory, aeadProvider);
                        StreamingAead aeadWithFallback = new StreamingAeadWithFallback(streamingAead, callback);
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        // The file name, as UTF-8 bytes, is handed to the serializer along with
                        // the AEAD; for example, a file named prefs.pb yields 8 bytes, and each
                        // non-ASCII character takes two to four bytes.
                        byte[] bytes = name.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        EncryptingSerializer serializer = new EncryptingSerializer<>(aeadWithFallback, bytes);
                        // FileSystem.SYSTEM is okio's local file system, so the store reads and
                        // writes real files on the device.
                        FileSystem fileSystem = FileSystem.SYSTEM;
                        // The store uses the system file system and a producer built from the same
                        // factory (the path of its file), with OkioStorage's default coordinator.
                        return new OkioStorage(fileSystem, serializer, (path, fs) -> OkioStorageKt.createSingleProcessCoordinator((okio.Path) path),
                                new ProviderFactory(2, factory)::a).createConnection();
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as GeneralSecurityException cannot be declared by
            // Supplier.get, so they are rethrown unchecked here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
