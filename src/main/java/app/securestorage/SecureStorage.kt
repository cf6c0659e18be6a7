package app.securestorage

import android.content.Context
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m5.d0_2
import m5.d1_2
import m5.e1_2
import m5.f1_2
import m5.p0_2
import java.io.File
import java.security.KeyStore
import java.security.KeyStoreException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

class SecureStorage<T>(
    context: Context,
    file: File,
    onCorrupted: () -> Any?,
    onFailed: () -> Any?,
    onError: (Throwable) -> Unit
) : d1_2<T> {

    val connection: SecureStorageConnection<T> = SecureStorageConnection(
        context, file, onCorrupted, onFailed, onError
    )

    override fun a(): e1_2<T> = connection

    class SecureStorageConnection<T>(
        private val context: Context,
        private val file: File,
        onCorrupted: () -> Any?,
        onFailed: () -> Any?,
        private val onError: (Throwable) -> Unit
    ) : e1_2<T> {
        /**
         * SupervisorJob keeps one failed child, such as the eager open, from cancelling the scope
         * that later reads and writes run in.
         */
        private val scope: CoroutineScope = CoroutineScope(
            SupervisorJob() + Dispatchers.IO
        )

        private val onCorrupted: Function0<Any?> = onCorrupted
        private val onFailed: Function0<Any?> = onFailed

        /**
         * Synchronized lazy: the open runs once; if it throws, nothing is cached and the next
         * access retries, after a recreated key when recovered.
         */
        private val connectionLazy: Lazy<e1_2<T>> = lazy {
            try {
                // Ciphertext is bound to the file's absolute path, so a file moved to another path
                // no longer decrypts.
                val serializer = EncryptingSerializer<T>(
                    initializeStreamingAead(context),
                    file.absolutePath.toByteArray()
                )
                FileCoordinator.d(context, serializer, onCorrupted)
            } catch (e: KeyStoreException) {
                terminateProcess(e)
                throw e
            } catch (e: CancellationException) {
                // Cancellation passes straight through so it never triggers key recreation or
                // termination.
                throw e
            } catch (e: Throwable) {
                if (isRecoverable(e)) {
                    recreateMasterKey(e)
                } else {
                    terminateProcess(e)
                }
                throw e
            }
        }

        init {
            // Opens the underlying connection eagerly in the background.
            scope.launch { getConnection() }
        }

        fun getConnection(): e1_2<T> = with(connectionLazy) { getValue() }

        /**
         * Unlike reads and writes, this opens the connection on the caller's thread.
         */
        override fun c(): p0_2 = getConnection().c()

        override suspend fun b(read: f1_2): Any? {
            return withContext(scope.coroutineContext) {
                getConnection().b(read)
            }
        }

        override suspend fun e(write: d0_2) {
            withContext(scope.coroutineContext) {
                getConnection().e(write)
            }
        }

        override fun close() {
            getConnection().close()
        }

        /**
         * Each cleanup step runs on its own so one failure doesn't skip the rest; the stored data
         * is lost.
         */
        fun recreateMasterKey(cause: Throwable) {
            AppLogger.logger.logError(cause, "Master key for ${file.name} is corrupted, recreating key and file")
            runCatching {
                val androidKeystore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                androidKeystore.deleteEntry("_androidx_security_master_key_")
            }.onFailure { AppLogger.logger.logWarning(it, "Unable to delete corrupted master key entry") }
            runCatching {
                context.getSharedPreferences("__androidx_security_crypto_encrypted_file_pref__", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit()
            }.onFailure { AppLogger.logger.logWarning(it, "Unable to clear corrupted keyset preferences") }
            runCatching {
                file.delete()
            }.onFailure { AppLogger.logger.logWarning(it, "Unable to delete corrupted file ${file.name}") }
            onError(cause)
        }

        fun terminateProcess(cause: Throwable) {
            // Only the first caller across all instances logs, reports and kills the process,
            // after a 100 ms pause.
            if (SecureStorage.processKillRequested.compareAndSet(false, true)) {
                AppLogger.logger.logError(cause, "Keystore is unrecoverable, master key can't be obtained, terminating process")
                onError(cause)
                runCatching {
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
            fun isRecoverable(e: Throwable): Boolean {
                // Checks at most ten exceptions in the cause chain, matching messages by
                // case-insensitive substring.
                return generateSequence(e) { it.cause }
                    .take(10)
                    .mapNotNull { it.message }
                    .any { message -> SecureStorage.recoverableErrors.any { message.contains(it, ignoreCase = true) } }
            }
        }
    }

    companion object {
        val recoverableErrors = listOf(
            "MEMORY_ALLOCATION_FAILED",
            "Memory allocation failed",
            "code: -41",
            "database disk image is malformed",
            "Error code 11"
        )

        val processKillRequested = AtomicBoolean(false)
    }
}
