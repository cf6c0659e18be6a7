/*
 * Runs SamsungInstallWorker.doWork against a fake install agent service that Robolectric binds in
 * place of the real one. The WorkerParameters are built by hand, and their executors run inline.
 * The fake agent records each single-APK request and answers through the request's error callback:
 * success, or the error held in agentError, which a test sets before a run. The tests cover a
 * successful and a failed install, a skip when the package manager already reports the expected
 * version, and a foreground update whose future is cancelled.
 */
package ru.vk.store.lib.installer.samsung

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Looper
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.install.agent.InstallAgentApi
import app.install.error.InstallErrorParser
import app.install.ias.IasInstaller
import app.install.ias.InstallRequest
import app.installer.InstallFileUriProvider
import app.installer.InstallProgressBuffer
import app.localization.LanguageProvider
import app.localization.LocalizedContextFactory
import app.localization.LocalizedContextHolder
import app.notification.InstallingGroupInfo
import app.pool.IdPool
import install.notification.InstallNotificationChannel
import install.notification.InstallNotificationFactory
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// SamsungInstallWorker: the worker hands the downloaded APK to the Samsung install agent
// through IasInstaller and ends with the agent's result; an app already at the expected version, or
// work cancelled while it goes to the foreground, is not installed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SamsungInstallWorkerTest {

    /**
     * Set in setUp, because the Robolectric application exists only once the test runs.
     */
    private lateinit var context: Application
    /**
     * Package name and URI of every single-APK request the agent received, in order, across all
     * runs of one test.
     */
    private val agentCalls = mutableListOf<Pair<String, Uri>>()
    /**
     * Null makes the agent report success. A pair makes it report onError with that code and
     * message.
     */
    private var agentError: Pair<Int, String>? = null

    /**
     * Stands in for the agent's binder stub. bindService to the agent component returns this
     * object, so IasInstaller calls it in-process.
     */
    private val agent = object : InstallAgentApi.Stub() {
        override fun installSingleApk(callerPackageName: String, packageName: String, uri: Uri, request: InstallRequest) {
            agentCalls += packageName to uri
            val error = agentError
            // The callback fires before installSingleApk returns.
            if (error == null) request.errorCallback.onSuccess() else request.errorCallback.onError(error.first, error.second)
        }

        // Throws if called. Each run writes a single base.apk, so only the single-APK path is
        // expected.
        override fun installMultipleApks(callerPackageName: String, packageName: String, uris: List<Uri>, request: InstallRequest) =
            error("one APK is installed here")
    }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // The component the worker binds to; it is registered below as a service handling the
        // agent action.
        val agentService = ComponentName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.InstallAgentService")
        shadowOf(context.packageManager).apply {
            addServiceIfNotPresent(agentService)
            // A service lookup for the agent action now finds that component.
            addIntentFilterForService(agentService, IntentFilter("com.sec.android.app.samsungapps.api.InstallAgent"))
        }
        // Any bindService to that component connects to the fake agent above.
        shadowOf(context).setComponentNameAndServiceForBindService(agentService, agent)
    }

    /**
     * The default foreground updater returns a future already set to null, so setForeground
     * completes at once.
     */
    private fun worker(
        expectedVersionCode: Long,
        foreground: ForegroundUpdater = ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
    ): SamsungInstallWorker {
        // Install files directory with one APK. The agent stub never reads the bytes.
        val apkDir = File(context.filesDir, "apkStorage/com.example/7").apply { mkdirs() }
        File(apkDir, "base.apk").writeBytes(byteArrayOf(1, 2, 3))
        // Input as the worker reads it. EXPECTED_VERSION_CODE_KEY is the version compared with
        // what the package manager reports.
        val input = Data.Builder()
            .putString("installFilesDirectoryPath", apkDir.path)
            .putString("APP_NAME_KEY", "Example")
            .putString("DEEP_LINK_KEY", "rustore://apps/com.example")
            .putString("packageName", "com.example")
            .putLong("EXPECTED_VERSION_CODE_KEY", expectedVersionCode)
            .build()
        val direct = Executor { it.run() }
        // Hand-built WorkerParameters: random id, no tags, run attempt 0, generation 0, inline
        // executors and a worker factory that creates nothing.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Unconfined,
            object : TaskExecutor {
                override fun getMainThreadExecutor(): Executor = direct
                override fun getSerialTaskExecutor() = SerialExecutorImpl(direct)
            },
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            foreground,
        )
        val contextFactory = LocalizedContextFactory(context)
        val deviceInfo = DeviceInfoProvider(context, LauncherIdentifier(context))
        // Real notification factory, channel and installer around the fake agent. Only the device
        // info and agent binding come from shadows.
        return SamsungInstallWorker(
            context,
            params,
            InstallNotificationFactory(context),
            InstallNotificationChannel(
                IdPool(),
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                LocalizedContextHolder(context, LanguageProvider(contextFactory, context, Build.VERSION.SDK_INT), contextFactory),
                InstallingGroupInfo(channelId = "APP_DOWNLOADING", summaryNotificationId = 77),
            ),
            IasInstaller(context, InstallProgressBuffer(), InstallErrorParser(), InstallFileUriProvider(context)),
            deviceInfo,
        )
    }

    // The agent answers on the main looper, so the work runs elsewhere while the test idles it.
    private fun run(worker: SamsungInstallWorker): ListenableWorker.Result {
        // The job runs outside any test scope. An exception from doWork stays in the Deferred
        // until await rethrows it.
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val result = GlobalScope.async(Dispatchers.IO) { worker.doWork() }
        // Polls every 5 ms and idles the main looper each time, so queued service connections and
        // callbacks run. A doWork that never completes would loop here for ever.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // await returns the finished result or rethrows doWork's exception, such as a
        // CancellationException.
        return runBlocking { result.await() }
    }

    @Test
    fun installsThroughTheAgentAndEndsWithItsResult() {
        // Nothing is installed yet, so the worker goes to the agent, which reports success.
        val success = run(worker(expectedVersionCode = 7))

        assertTrue(success is ListenableWorker.Result.Success)
        assertEquals(listOf("com.example"), agentCalls.map { it.first })
        // The APK reaches the agent as a content URI, not a file path.
        assertEquals("content", agentCalls.single().second.scheme)
        assertTrue(agentCalls.single().second.path!!.endsWith("base.apk"))

        // From here on the agent reports error -4 with this message. agentCalls still holds the
        // first call.
        agentError = -4 to "INSTALL_FAILED_INSUFFICIENT_STORAGE"
        val failure = run(worker(expectedVersionCode = 7))

        assertTrue(failure is ListenableWorker.Result.Failure)
        // getInt returns 0 when the key is missing, so 2 shows the worker wrote an error type for
        // the agent error.
        assertEquals(2, failure.outputData.getInt("errorType", 0))
        // The agent's message is carried into errorMessage.
        assertTrue(failure.outputData.getString("errorMessage").orEmpty().contains("INSTALL_FAILED_INSUFFICIENT_STORAGE"))
    }

    @Test
    fun appAlreadyAtTheExpectedVersionIsNotInstalledAgain() {
        // The shadowed package manager reports com.example at version code 7, equal to the
        // expected version.
        shadowOf(context.packageManager).installPackage(
            PackageInfo().apply {
                packageName = "com.example"
                longVersionCode = 7
            },
        )

        val result = run(worker(expectedVersionCode = 7))

        assertTrue(result is ListenableWorker.Result.Success)
        // Success with no agent call: the worker ended before installing.
        assertTrue(agentCalls.isEmpty())
    }

    @Test
    fun workCancelledWhileGoingToTheForegroundIsNotInstalled() {
        // setForeground ends in cancellation, as when the work is stopped meanwhile.
        val cancelled = ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { cancel(true) } }

        // The cancelled foreground future surfaces from doWork as a CancellationException. The
        // agent is never called, so going to the foreground comes before the install.
        assertThrows(CancellationException::class.java) { run(worker(expectedVersionCode = 7, foreground = cancelled)) }
        assertTrue(agentCalls.isEmpty())
    }
}
