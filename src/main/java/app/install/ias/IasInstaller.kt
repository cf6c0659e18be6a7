/*
 * Installs a package from a directory of APK files through an external install agent service bound
 * by intent. install tracks the package in activeInstalls and gets the agent API once through
 * connectAgent and bindAgentService. startAgentInstall then grants read access to the files'
 * content URIs and suspends until the agent's error callback reports success or failure. All
 * installs share one binding; when the last one finishes, disconnect unbinds and cancels every
 * install still registered in pendingCallbacks.
 */
package app.install.ias

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.install.agent.InstallAgentApi
import app.install.error.InstallErrorParser
import app.installer.InstallFileUriProvider
import app.installer.InstallProgressBuffer
import app.installer.model.InstallIoException
import app.installer.model.InstallResult
import app.logging.AppLogger
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.vk.store.lib.installer.FileType

internal class IasInstaller(
    private val context: Context,
    private val statusRepository: InstallProgressBuffer,
    private val installErrorParser: InstallErrorParser,
    private val fileUriProvider: InstallFileUriProvider
) {

    /**
     * Serializes binding, and connectAgent re-checks agentApi under it, so concurrent installs
     * share one bind.
     */
    private val mutex = Mutex()

    @Volatile
    var agentConnection: IasServiceConnection? = null

    /**
     * Volatile because install reads it outside the mutex.
     */
    @Volatile
    private var agentApi: InstallAgentApi? = null

    // Aborts of installations waiting for the agent, keyed by package name
    private val pendingCallbacks = LinkedHashMap<String, (Throwable) -> Unit>()

    /**
     * Package names of installs in progress, guarded by this instance's monitor; once it is empty,
     * the agent is released.
     */
    private val activeInstalls = LinkedHashSet<String>()

    private suspend fun connectAgent() =
        runCatching {
            mutex.withLock {
                agentApi ?: bindAgentService().also { api ->
                    agentApi = api
                }
            }
        }
            .onFailure { AppLogger.tag("NewInstallFlow").e(it, "Bind to Samsung Install Agent Service failed") }
            .getOrThrow()

    @Synchronized
    private fun finishInstall(packageName: String) {
        activeInstalls.remove(packageName)
        if (activeInstalls.isEmpty()) {
            // Free service if there is no more installations
            disconnect()
        }
    }

    /**
     * The block never resumes cont itself, so the API arrives only through IasServiceConnection,
     * which receives this continuation.
     */
    private suspend fun bindAgentService() = suspendCancellableCoroutine<InstallAgentApi> { cont ->
        val connection = IasServiceConnection(this, cont)
        // Cancelling the bind clears any partial state and aborts every registered install.
        cont.invokeOnCancellation { disconnect() }

        val intent = Intent("com.sec.android.app.samsungapps.api.InstallAgent")
        // An explicit component is needed because bindService rejects implicit intents since
        // Android 5.0; with no matching service, error throws IllegalStateException.
        context.packageManager.queryIntentServices(intent, 0)
            .firstOrNull()
            ?.serviceInfo
            ?.let { service ->
                intent.component = ComponentName(service.packageName, service.name)
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            }
            ?: error("No one service can handle com.sec.android.app.samsungapps.api.InstallAgent")
    }

    fun disconnect() {
        runCatching {
            // Unbind errors are swallowed, and clearing the references makes the next install bind
            // again.
            agentConnection?.let(context::unbindService)
        }
        agentConnection = null
        agentApi = null
        synchronized(pendingCallbacks) {
            // Each abort cancels its continuation; continuations that have already finished ignore
            // the cancel.
            pendingCallbacks.forEach { (pkg, abort) ->
                abort(RuntimeException("Installation via IAS abandoned for app $pkg because of clearing"))
            }
            pendingCallbacks.clear()
        }
    }

    @Throws(InstallIoException::class)
    suspend fun install(packageName: String, apksDir: String): InstallResult {
        synchronized(this) {
            // A duplicate throws IllegalStateException before runCatching, so finishInstall does
            // not remove the first install's entry.
            check(activeInstalls.add(packageName)) { "Installation $packageName has been already started" }
        }
        return runCatching {
            val api = agentApi ?: connectAgent()
            startAgentInstall(packageName, apksDir, api)
        }
            .onFailure { AppLogger.tag("NewInstallFlow").e(it, "Install $packageName via IAS failed") }
            .also { finishInstall(packageName) }
            .getOrThrow()
    }

    @Throws(InstallIoException::class)
    private suspend fun startAgentInstall(
        packageName: String,
        apksDir: String,
        api: InstallAgentApi
    ) = suspendCancellableCoroutine<InstallResult> { cont ->
        val abort: (Throwable) -> Unit = { cont.cancel(it) }
        val request = InstallRequest(
            packageName = packageName,
            progressCallback = { status, id ->
                if (id == 0f) {
                    // Only reports whose second value is 0f reach the buffer.
                    statusRepository.setInstallProgress(packageName, status)
                }
            },
            errorCallback = object : IInstallErrorCallback.Stub() {
                override fun onError(errorStatus: Int, errorMessage: String?) {
                    cont.resumeWithException(InstallIoException(installErrorParser.getErrorMessage(errorStatus, errorMessage, packageName, "install:ias"), errorStatus))
                }

                override fun onSuccess() {
                    cont.resume(InstallResult.InstallSuccess(packageName))
                }
            }
        )
        // Lets disconnect cancel this wait if the agent is released first.
        synchronized(pendingCallbacks) {
            pendingCallbacks[packageName] = abort
        }
        cont.invokeOnCancellation {
            AppLogger.tag("NewInstallFlow").d("Install $packageName cancelled")
        }

        val apksDirFile = File(apksDir)
        // A missing directory gives null from listFiles; if no APK or ZIP files are found either,
        // the install fails with code 0.
        val apks = apksDirFile.listFiles()
            ?.filter {
                FileType.parse(it.extension)
                    .let { type -> type == FileType.APK || type == FileType.ZIP }
            }
            ?.takeIf { it.isNotEmpty() }
            ?: throw InstallIoException(
                message = "Apks directory isn't exist or empty: $apksDir",
                code = 0
            )

        AppLogger.tag("NewInstallFlow").d("Files into directory $apksDir: ${apks.joinToString(";") { it.path }}")

        // Files sort by path, so base.apk comes before split_config.apk.
        val uris = apks.sorted().map { apk -> fileUriProvider.toContentUri(apk) }
        // Read access for the agent's package lets its service open each content URI.
        uris.forEach { uri ->
            context.grantUriPermission(
                "com.sec.android.app.samsungapps",
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        val callerPackageName = context.packageName
        when {
            // One file uses the single-APK call, and two or more use the multi-APK call; an empty
            // list never reaches here.
            uris.size == 1 -> api.installSingleApk(callerPackageName, packageName, uris.first(), request)
            else -> api.installMultipleApks(callerPackageName, packageName, uris, request)
        }
    }
}
