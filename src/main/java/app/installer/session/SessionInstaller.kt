/*
 * Drives an Android PackageInstaller session from creation to commit for apk files found in a
 * directory. The expected order is createSession, then install with the returned id, which lists
 * the directory and hands off to writeApks. writeApks streams each apk, or the first entry of each
 * zip, into the session. Depending on Android version and remote config, it also writes a .dm
 * baseline profile next to the first apk and emits the outcome to the progress buffer. It then
 * commits with a broadcast PendingIntent aimed at SessionInstallerBroadcastReceiver. I/O, state
 * and security errors abandon the session before being rethrown, and the id -1 stands for "no
 * session" throughout.
 */
package app.installer.session

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import app.baseline.DexBaselineProfileTranscoder
import app.installer.InstallProgressBuffer
import app.installer.model.InstallCheckResult
import app.installer.model.InstallIoException
import app.installer.model.InstallSessionState
import coroutines.CoroutineDispatchers
import errors.ErrorReporter
import logging.AppLogger
import ru.vk.store.lib.baselineinstaller.exception.CannotObtainBaselineFromApkException
import ru.vk.store.lib.installer.domain.InstallerRemoteConfig
import ru.vk.store.lib.installer.session.SessionInstallerBroadcastReceiver
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CancellationException
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

private const val TAG: String = "NewInstallFlow"

internal class SessionInstaller(
    private val context: Context,
    private val remoteConfig: InstallerRemoteConfig,
    private val dispatchers: CoroutineDispatchers,
    dexTranscoder: DexBaselineProfileTranscoder,
    private val nonFatalErrorSender: ErrorReporter,
    private val installStatusRepository: InstallProgressBuffer,
) {  
    val packageInstaller: PackageInstaller = context.packageManager.packageInstaller
    private val contentResolver = context.contentResolver
    private val receiverClass: Class<SessionInstallerBroadcastReceiver> = SessionInstallerBroadcastReceiver::class.java
    /**
     * Produces the .dm bytes that writeDmFile copies into the session, reading the apk through the
     * content resolver.
     */
    private val dmFileLoader = DexBaselineProfileTranscoder(
        contentResolver,
        dispatchers,
    )

    /**
     * Used by writeApks for IllegalStateException and SecurityException: besides abandoning, these
     * are sent to the error reporter as non-fatal.
     */
    fun abandonSessionOnUnexpectedError(sessionId: Int, e: RuntimeException) {
        AppLogger.tag(TAG)
        AppLogger.i("Call abandon session: $sessionId with unexpected error: ${e::class.java.simpleName}")
        abandonSession(sessionId)
        nonFatalErrorSender.recordException(e)
    }

    fun abandonSession(sessionId: Int) {
        // createSession returns -1 when it fails, so there is nothing to abandon.
        if (sessionId == -1) return

        try {
            // Only sessions this process owns are abandoned; anything else is logged as a warning.
            // The catch swallows every Throwable, so callers can still rethrow their original
            // error.
            if (isSessionOwned(sessionId)) {
                packageInstaller.abandonSession(sessionId)
            } else {
                val unavailableException = IllegalStateException("Try abandon unavailable session (id = $sessionId)")
                AppLogger.w(unavailableException)
            }
        } catch (e: Throwable) {
            val unexpectedException = IllegalStateException("Unexpected exception on try abandon session (id = $sessionId)", e)
            AppLogger.e(unexpectedException)
        }
    }

    fun copyFileToStream(outputStream: OutputStream, file: File) {
        val uri = Uri.fromFile(file)
        // openInputStream may return null; that case becomes an InstallIoException, which
        // writeApks treats as an I/O failure and abandons the session.
        contentResolver.openInputStream(uri)?.use { inputStream ->
            inputStream.copyTo(outputStream)
        } ?: throw InstallIoException("File stream is null: $uri")
    }

    /**
     * Null when the platform no longer knows the session id; otherwise the platform's progress
     * fraction between 0 and 1.
     */
    fun getSessionProgress(sessionId: Int) : Float? {
        val info = packageInstaller.getSessionInfo(sessionId)

        return info?.progress
    }

    suspend fun install(
        sessionId: Int,
        path: String,
        packageName: String,
        versionCode: Long,
        isSystemApp: Boolean,
    ) {
        AppLogger.tag(TAG)
        AppLogger.i("SessionInstaller started, path = $path")
        // listFiles returns null when the path is not a directory or cannot be read; both cases,
        // and an empty directory, fail before a session is opened.
        val files = File(path).listFiles()
        if (files == null || files.isEmpty()) {
            throw InstallIoException("Apks directory isn't exist or empty: $path")
        }
        AppLogger.tag(TAG)
        AppLogger.i("Files into directory $path: ${files.joinToString(";") { it.name }}")
        // Files keep the order listFiles gave, and that order decides which apk counts as "first"
        // for the baseline profile.
        writeApks(sessionId, files, packageName, versionCode, isSystemApp)
    }

    fun isSessionOwned(sessionId: Int): Boolean {
        val info = packageInstaller.getSessionInfo(sessionId)
        // On Android 14 and above, an existing session also needs its installer uid to equal the
        // calling uid. Outside a binder call, that is this app's own uid. On older versions, any
        // session the platform still reports counts as owned.
        return info != null && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && info.getInstallerUid() != Binder.getCallingUid())
    }

    fun isSessionCommitted(sessionId: Int): Boolean {
        return when {
            // SessionInfo.isCommitted needs Android 10, so older versions always report true. On
            // newer ones, an unknown session id yields false.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> true

            else -> packageInstaller.getSessionInfo(sessionId)?.isCommitted ?: false
        }
    }

    fun createSession(packageName: String): Int {
        // Full install for a user-initiated reason. From Android 12 the install asks for no user
        // confirmation, and from Android 14 it requests update ownership of the package.
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
            setInstallReason(PackageManager.INSTALL_REASON_USER)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) setRequestUpdateOwnership(true)
            setAppPackageName(packageName)
        }

        // Any failure is reported and mapped to -1, which install callers pass on and
        // abandonSession ignores.
        return try {
            packageInstaller.createSession(params)
        } catch (e: Throwable) {
            AppLogger.tag(TAG)
            AppLogger.i("Couldn't prepare the session: ${e.message}")
            nonFatalErrorSender.recordException(e)
            -1
        }
    }

    suspend fun writeDmFile(
        session: PackageInstaller.Session,
        apkFile: File,
        apkName: String,
        packageName: String,
        versionCode: Long,
    ) {
        AppLogger.i("getting dm file '${Uri.fromFile(apkFile)}' for name $apkName")
        val dmFile = dmFileLoader.getDmFile(
            apkName,
            Uri.fromFile(apkFile),
            packageName,
            versionCode,
        )
        // For example, "base.apk" becomes "base.dm". A name without the suffix, such as "base",
        // also becomes "base.dm".
        val dmName = apkName.removeSuffix(".apk") + ".dm"
        AppLogger.i("writing dm file $dmName size='${dmFile.size}' to the installation session")
        // A length of -1 tells the session that the size is unknown, since the transcoded profile
        // is written from memory.
        session.openWrite(dmName, 0L, -1L)
            .use { output ->
                val bufferedOutput = output.buffered()
                dmFile.writeTo(bufferedOutput)
                // The buffer must be flushed before fsync, or buffered bytes would not yet be in
                // the session stream being synced.
                bufferedOutput.flush()
                session.fsync(output)
            }
    }

    /**
     * Writes the apk files (or the first entry of each zip archive) into the session
     * and returns the name of the first written apk.
     */
    fun writeApkFiles(session: PackageInstaller.Session, files: Array<File>): String {
        // Holds the name of the first apk written; writeApks uses it to pick the file and name for
        // the .dm file.
        var apkName: String? = null

        for (file in files) {
            val extension = file.extension
            // The comparison is case-sensitive, so "app.APK" falls through to the unsupported
            // branch.
            if (extension == "APK".lowercase()) {
                session.openWrite(file.name, 0L, file.length()).use { output ->
                    copyFileToStream(output, file)
                    session.fsync(output)
                }
                if (apkName == null) {
                    apkName = file.name
                }
            } else if (extension == "ZIP".lowercase()) {
                try {
                    // Only the first zip entry is written, under the entry's own name; later
                    // entries are ignored. entry.size may be -1 when the zip header does not
                    // record it.
                    ZipInputStream(FileInputStream(file.absolutePath)).use { zis ->
                        val entry = zis.nextEntry ?: throw EOFException("Zip file is empty!")
                        session.openWrite(entry.name, 0L, entry.size).use { output ->
                            zis.copyTo(output)
                            session.fsync(output)
                        }
                        if (apkName == null) {
                            apkName = entry.name
                        }
                    }
                } catch (e: EOFException) {
                    throw InstallIoException("Problem while accessing to zip file", e)
                } catch (e: ZipException) {
                    throw InstallIoException("Problem while accessing to zip file", e)
                } catch (e: IOException) {
                    throw IOException("Problem while accessing to zip file", e)
                }
            } else {
                // Unsupported files are reported and skipped, so one stray file does not stop the
                // install.
                val error = InstallIoException("Unsupported file extension at installation file: ${file.name}")
                nonFatalErrorSender.recordException(error)
            }
        }

        // Thrown, for example, when the directory holds only .txt files, which leaves apkName
        // null.
        return apkName ?: throw InstallIoException("No apk was written! Files: ${files.joinToString()}")
    }

    suspend fun writeApks(
        sessionId: Int,
        files: Array<File>,
        packageName: String,
        versionCode: Long,
        isSystemApp: Boolean,
    ) {
        try {
            // use closes the session handle after commit or failure; only the catch blocks below
            // abandon it.
            packageInstaller.openSession(sessionId).use { session ->
                val apkName = writeApkFiles(session, files)

                // Baseline profiles need Android 12 or later. Installing this app itself and
                // installing any other app are gated by separate remote flags.
                val isBaselineEnabled = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    false
                } else if (packageName == context.packageName) {
                    remoteConfig.isBaselineProfileSelfUpdateEnabled()
                } else {
                    remoteConfig.isBaselineProfileAnyAppEnabled()
                }

                if (isBaselineEnabled && !isSystemApp) {
                    AppLogger.i("Baseline Profile feature is enabled")

                    val installResult = try {
                        // The apk is looked up by name among the directory files. When apkName
                        // came from a zip entry and no file has that name, first throws, and the
                        // result becomes Failed.
                        Result.success(writeDmFile(session, files.first { it.name == apkName }, apkName, packageName, versionCode))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }

                    installResult.exceptionOrNull()?.let { error ->
                        AppLogger.e(error, "Baseline Profile has been failed to write")
                    }

                    if (installResult.isSuccess) {
                        AppLogger.i("Baseline Profile has been written")
                    }

                    // No error maps to Applied and CannotObtainBaselineFromApkException maps to
                    // NotFound; anything else maps to Failed. Both carry the exception message, or
                    // an empty string.
                    val resultMsg: InstallCheckResult = when (installResult.exceptionOrNull()) {
                        null -> InstallCheckResult.Applied
                        is CannotObtainBaselineFromApkException -> InstallCheckResult.NotFound(installResult.exceptionOrNull()?.message ?: "")
                        else -> InstallCheckResult.Failed(installResult.exceptionOrNull()?.message ?: "")
                    }
                    // Emitted whatever the outcome; a baseline failure never prevents the commit
                    // below.
                    installStatusRepository.emitEvent(
                        InstallSessionState.BaselineProcessed(
                            sessionId = sessionId,
                            packageName = packageName,
                            result = resultMsg,
                        )
                    )
                }

                // Request code 0 with the same intent means every install shares one
                // PendingIntent. From Android 12 it must be mutable so the installer can add its
                // status extras.
                val broadcast = PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, receiverClass),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0,
                )
                // getBroadcast returns null only when FLAG_NO_CREATE is supplied, which it is not
                // here.
                requireNotNull(broadcast) { "May return null only if FLAG_NO_CREATE has been supplied." }
                // Commit returns immediately; the install result later arrives at
                // SessionInstallerBroadcastReceiver.
                session.commit(broadcast.intentSender)
            }
        } catch (e: InstallIoException) {
            AppLogger.tag(TAG)
            AppLogger.i("Call abandon session: $sessionId with error: ${InstallIoException::class.java.simpleName}")
            abandonSession(sessionId)
            throw e
        } catch (e: IOException) {
            AppLogger.tag(TAG)
            AppLogger.i("Call abandon session: $sessionId with error: ${e::class.java.simpleName}")
            abandonSession(sessionId)
            throw e
        } catch (e: CancellationException) {
            // Cancellation propagates without abandoning the session.
            throw e
        } catch (e: IllegalStateException) {
            abandonSessionOnUnexpectedError(sessionId, e)
            throw e
        } catch (e: SecurityException) {
            abandonSessionOnUnexpectedError(sessionId, e)
            throw e
        }
    }
}
