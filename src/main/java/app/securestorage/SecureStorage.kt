/*
 * Provides a DataStore Storage whose single connection lazily builds an encrypted OkioStorage over
 * the given file, and starts that build on an IO coroutine when it is created. Reads and writes
 * switch to the connection's IO scope and hand off to the inner connection. When the build fails,
 * the cause chain is checked against known recoverable messages. A recoverable failure deletes the
 * keystore master key, clears the keyset preferences and deletes the file, then reports through
 * onError. Any other failure, and any KeyStoreException, is reported and the process is killed, at
 * most once for all instances.
 */
package app.securestorage

import android.content.Context
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.ReadScope
import androidx.datastore.core.Storage
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.WriteScope
import androidx.datastore.core.okio.OkioStorage
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.streamingaead.StreamingAeadConfig
import okio.FileSystem
import okio.Path.Companion.toPath
import java.io.File
import java.security.KeyStore
import java.security.KeyStoreException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

class SecureStorage<T>(
    context: Context,
    file: File,
    masterKeyProvider: () -> Any?,
    aeadProvider: () -> Any?,
    onError: (Throwable) -> Unit
) : Storage<T> {

    /**
     * Created once per storage, so every createConnection call shares the same lazy inner
     * connection.
     */
    val connection: SecureStorageConnection<T> = SecureStorageConnection(
        context, file, masterKeyProvider, aeadProvider, onError
    )

    override fun createConnection(): StorageConnection<T> = connection

    class SecureStorageConnection<T>(
        @JvmField val context: Context,
        @JvmField val file: File,
        masterKeyProvider: () -> Any?,
        aeadProvider: () -> Any?,
        private val onError: (Throwable) -> Unit
    ) : StorageConnection<T> {
        /**
         * SupervisorJob keeps a failed child, such as the eager open, from cancelling the scope
         * that later reads and writes run in.
         */
        private val scope: CoroutineScope = CoroutineScope(
            SupervisorJob() + Dispatchers.IO
        )

        @JvmField val masterKeyProvider: Function0<Any?> = masterKeyProvider
        @JvmField val aeadProvider: Function0<Any?> = aeadProvider

        /**
         * lazy is synchronized, so concurrent first callers wait on a single build; when the build
         * throws, the value stays unset and the next access retries.
         */
        private val connectionLazy: Lazy<StorageConnection<T>> = lazy {
            try {
                // The absolute path is the associated data, so the ciphertext only decrypts when
                // the file is read under that same path.
                val serializer = EncryptingSerializer<T>(
                    initializeStreamingAead(context),
                    file.absolutePath.toByteArray()
                )
                OkioStorage(FileSystem.SYSTEM, serializer) { file.absolutePath.toPath() }.createConnection()
            } catch (e: KeyStoreException) {
                // terminateProcess loops until the process dies, so this throw is not reached in
                // practice.
                terminateProcess(e)
                throw e
            } catch (e: CancellationException) {
                // Cancellation is rethrown untouched, so it never triggers key recreation or a
                // process kill.
                throw e
            } catch (e: Throwable) {
                // After recreation the error is still thrown; the next access rebuilds with a new
                // key and an empty file.
                if (isRecoverable(e)) {
                    recreateMasterKey(e)
                } else {
                    terminateProcess(e)
                }
                throw e
            }
        }

        /**
         * runCatching drops errors from the background open; the lazy retries, so the first read
         * or write rebuilds and receives the error itself.
         */
        init {
            // Opens the underlying connection eagerly in the background.
            scope.launch { runCatching { getConnection() } }
        }

        fun getConnection(): StorageConnection<T> = connectionLazy.value

        /**
         * Reading the coordinator forces the build on the calling thread if it has not run yet.
         */
        override val coordinator: InterProcessCoordinator get() = getConnection().coordinator

        override suspend fun <R> readScope(block: suspend ReadScope<T>.(locked: Boolean) -> R): R {
            // The build and the inner calls run on the scope's IO dispatcher rather than the
            // caller's.
            return withContext(scope.coroutineContext) {
                getConnection().readScope(block)
            }
        }

        override suspend fun writeScope(block: suspend WriteScope<T>.() -> Unit) {
            withContext(scope.coroutineContext) {
                getConnection().writeScope(block)
            }
        }

        /**
         * Closing also forces the lazy build if it never ran.
         */
        override fun close() {
            getConnection().close()
        }

        /**
         * Each of the three reset steps runs in its own runCatching, so one failure only logs a
         * warning and the later steps still run.
         */
        fun recreateMasterKey(cause: Throwable) {
            AppLogger.logger.logError(cause, "Master key for ${file.name} is corrupted, recreating key and file")
            runCatching {
                val androidKeystore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                // This alias matches the master key URI used in initializeStreamingAead.
                androidKeystore.deleteEntry("_androidx_security_master_key_")
            }.onFailure { AppLogger.logger.logWarning(it, "Unable to delete corrupted master key entry") }
            runCatching {
                // This is the preferences file named for the keyset in initializeStreamingAead;
                // commit clears it synchronously.
                context.getSharedPreferences("__androidx_security_crypto_encrypted_file_pref__", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit()
            }.onFailure { AppLogger.logger.logWarning(it, "Unable to clear corrupted keyset preferences") }
            runCatching {
                // Deletes the data encrypted under the discarded keyset, so the store starts empty
                // next time.
                file.delete()
            }.onFailure { AppLogger.logger.logWarning(it, "Unable to delete corrupted file ${file.name}") }
            onError(cause)
        }

        fun terminateProcess(cause: Throwable) {
            // compareAndSet lets only the first failing connection in the process log, report and
            // kill; all later callers go straight to the wait loop.
            if (SecureStorage.processKillRequested.compareAndSet(false, true)) {
                AppLogger.logger.logError(cause, "Keystore is unrecoverable, master key can't be obtained, terminating process")
                onError(cause)
                runCatching {
                    // The short pause comes after onError and before the kill.
                    Thread.sleep(100)
                }
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            // Keeps the caller blocked until the process is gone.
            while (true) {
                runCatching {
                    Thread.sleep(100)
                }
            }
        }

        companion object {
            /**
             * Walks at most 10 links of the cause chain, starting with e itself. For example, an
             * IOException caused by an exception whose message contains "CODE: -41" matches,
             * because the comparison ignores case.
             */
            fun isRecoverable(e: Throwable): Boolean {
                return generateSequence(e) { it.cause }
                    .take(10)
                    .mapNotNull { it.message }
                    .any { message -> SecureStorage.recoverableErrors.any { message.contains(it, ignoreCase = true) } }
            }
        }
    }

    companion object {
        /**
         * These are substrings matched case-insensitively by isRecoverable; a build failure
         * matching none of them ends the process.
         */
        val recoverableErrors = listOf(
            "MEMORY_ALLOCATION_FAILED",
            "Memory allocation failed",
            "code: -41",
            "database disk image is malformed",
            "Error code 11"
        )

        /**
         * Kept in the companion, so one flag covers every SecureStorage in the process.
         */
        val processKillRequested = AtomicBoolean(false)
    }
}

/**
 * The streaming AEAD the store's file is encrypted with: its keyset is kept in the shared
 * preferences that recreateMasterKey clears, wrapped by the Android keystore master key it deletes.
 */
private fun initializeStreamingAead(context: Context): StreamingAead {
    // Registers the streaming AEAD key types before the keyset manager builds and getPrimitive is
    // asked for StreamingAead.
    StreamingAeadConfig.register()
    return AndroidKeysetManager.Builder()
        .withKeyTemplate(KeyTemplates.get("AES256_GCM_HKDF_4KB"))
        .withSharedPref(context, "__androidx_security_crypto_encrypted_file_keyset__", "__androidx_security_crypto_encrypted_file_pref__")
        .withMasterKeyUri("android-keystore://_androidx_security_master_key_")
        .build()
        .keysetHandle
        .getPrimitive(StreamingAead::class.java)
}
