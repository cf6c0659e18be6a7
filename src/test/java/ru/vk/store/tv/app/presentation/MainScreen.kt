package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.content.IntentSender
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import ru.vk.store.tv.R
import storebackend.StoreBackend

// The tests of the program's start: App, with the backend stand-in answering in this JVM, started before App
// builds its clients on the hosts' addresses.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
abstract class WithBackend {
    companion object {
        private lateinit var backend: StoreBackend

        @JvmStatic @BeforeClass
        fun startBackend() { backend = StoreBackend().start().also { it.pointHostsHere() } }

        @JvmStatic @AfterClass
        fun stopBackend() = backend.stop()
    }
}

/** Enqueues [request] on the app's WorkManager and lets it run (see the other overload). */
fun assertWorkSucceeds(request: WorkRequest) {
    WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(request)
    assertWorkSucceeds(request.id)
}

/** Lets time pass (main looper and real threads) until the work [id] has finished (20 s at most): it succeeded. */
fun assertWorkSucceeds(id: UUID) {
    var info: WorkInfo? = null
    for (attempt in 1..200) {
        shadowOf(Looper.getMainLooper()).idle()
        info = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfoById(id).get()
        if (info?.state?.isFinished == true) break
        Thread.sleep(100)
    }
    assertEquals(info.toString(), WorkInfo.State.SUCCEEDED, info?.state)
}

/** Lets time pass (main looper and real threads) until [get] gives a value ([seconds] at most). */
fun <T : Any> awaitValue(seconds: Int = 30, get: () -> T?): T? {
    repeat(seconds * 10) { shadowOf(Looper.getMainLooper()).idle(); get()?.let { return it }; Thread.sleep(100) }
    return null
}

/** Has the device hold [pkg] installed at [versionCode] (Robolectric's package manager). */
fun installOnDevice(pkg: String, versionCode: Long = 0) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    .installPackage(PackageInfo().apply { packageName = pkg; longVersionCode = versionCode; applicationInfo = ApplicationInfo().apply { packageName = pkg } })

/** MainActivity, started (through a first start's onboarding to the showcase), sent a store link to [pkg]'s page. */
fun startedWithLinkTo(pkg: String): MainScreen {
    val started = Robolectric.buildActivity(MainActivity::class.java).setup()
    val screen = MainScreen(started.get())
    screen.await { "Home Cinema" in screen.texts() }
    started.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return screen
}

/** MainActivity, started (through a first start's onboarding), on the menu's settings tab (see [MainScreen.openSettings]). */
fun startedInSettings() = MainScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get()).apply { openSettings() }

/** MainActivity on the page of [pkg] ([name]), its download pressed, until the app's session is committed: its id. */
fun startedWithCommittedSession(pkg: String, name: String): Pair<MainScreen, Int> {
    val screen = startedWithLinkTo(pkg)
    screen.pressDownload(name)
    return screen to screen.committedSession(pkg)
}

/**
 * The status receiver that the installer's commit hands the session [id] (Robolectric's session keeps no bytes), read
 * without opening the session: Robolectric's openSession makes and registers a session when none is, and one made here
 * while the app's install worker opens its own could replace the app's, whose commit then throws, finding no receiver.
 */
fun statusReceiver(installer: PackageInstaller, id: Int): IntentSender? =
    ReflectionHelpers.getField<Map<Int, PackageInstaller.Session>>(shadowOf(installer), "sessions")[id]
        ?.let { ReflectionHelpers.getField(Shadow.extract(it), "statusReceiver") }

// MainActivity's screen as those tests read and press it: Compose's semantics tree. Robolectric never draws, so
// Compose lays out only when asked.
class MainScreen(val activity: MainActivity) {
    private val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    var onboardingAccepted = false
        private set

    fun nodes(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    fun texts(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<String> =
        nodes(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun tagged(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun click(node: SemanticsNode) = nodes(node).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

    /** The last pressable node under [node] that shows [text]. */
    fun button(text: String, node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode) =
        nodes(node).lastOrNull { SemanticsActions.OnClick in it.config && text in texts(it) }

    /** The shown dialogs' screens: each a window of its own (Compose's Dialog), read from its root, laid out. */
    fun dialogs(): List<SemanticsNode> = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { composeRoot(it.window!!.decorView) }
        .map { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** Waits until the installer holds a committed session of [pkg] (its status receiver set) other than [except]: its id. */
    fun committedSession(pkg: String, except: Int? = null): Int {
        val installer = activity.packageManager.packageInstaller
        var id: Int? = null
        assertTrue("sessions: ${installer.allSessions.map { it.appPackageName }}; shown: ${texts()}", await {
            id = installer.allSessions.firstOrNull { it.appPackageName == pkg && it.sessionId != except && statusReceiver(installer, it.sessionId) != null }?.sessionId
            id != null
        })
        return id!!
    }

    /** The installer's answer to the committed session [id] of [pkg], as the system sends it: [status], with [extras]. */
    fun answerSession(pkg: String, id: Int, status: Int, extras: Intent = Intent()) = statusReceiver(activity.packageManager.packageInstaller, id)!!
        .sendIntent(activity, 0, extras.putExtra(PackageInstaller.EXTRA_SESSION_ID, id).putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, pkg)
            .putExtra(PackageInstaller.EXTRA_STATUS, status), null, null)

    /** Presses the menu's settings button; the settings' first tab (the store's update) takes the focus once laid out. */
    fun openSettings() {
        assertTrue(texts().toString(), await { tagged("SETTINGS_BUTTON_TEST_TAG") != null })
        click(tagged("SETTINGS_BUTTON_TEST_TAG")!!)
        val first = activity.getString(R.string.tv_settings_tab_update_rustore)
        assertTrue(texts().toString(), await(clock = true) { nodes().any { it.config.getOrNull(SemanticsProperties.Focused) == true && first in texts(it) } })
    }

    /**
     * Presses the download button of the app page that shows [name], once it shows it (the button's action is taken from
     * the page's content); the device lets the store install apps (else the page opens the unknown-sources screen).
     */
    fun pressDownload(name: String) {
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        assertTrue(texts().toString(), await { tagged("TV_APP_DETAILS_DOWNLOAD_BUTTON")?.takeIf { name in texts() }?.let { click(it) } == true })
    }

    /**
     * Lets time pass and lays out until [done] holds (30 s at most); a first start's onboarding is accepted by its
     * button on the way. With [clock], the main thread's clock runs with the real one (its delays come due).
     */
    fun await(clock: Boolean = false, done: () -> Boolean): Boolean {
        val accept = activity.getString(R.string.onboardint_tv_continue_button)
        repeat(300) {
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idle()
            root.measureAndLayoutForTest()
            val button = button(accept)
            if (button != null) {
                onboardingAccepted = true
                button.config[SemanticsActions.OnClick].action!!()
            } else if (done()) return true
            Thread.sleep(100)
        }
        return false
    }
}
