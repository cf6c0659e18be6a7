package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import storebackend.StoreBackend

// Install: the download button of a free app's page asks the backend stand-in for the download link, downloads the
// APK, and SessionInstallWorker (WorkManager) writes it into a PackageInstaller session and commits it.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class InstallTest {
    companion object {
        private lateinit var backend: StoreBackend

        @JvmStatic @BeforeClass
        fun startBackend() { backend = StoreBackend().start().also { it.pointHostsHere() } }

        @JvmStatic @AfterClass
        fun stopBackend() = backend.stop()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: ViewRootForTest) =
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun downloadButtonInstallsTheAppThroughACommittedSession() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tv.weather")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // The device lets the store install apps (else the page opens the unknown-sources screen instead).
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        val installer = activity.packageManager.packageInstaller
        var session: PackageInstaller.SessionInfo? = null
        var committed = false
        var clicked = false
        for (attempt in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measureAndLayoutForTest()
            if (!clicked) {
                val button = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                    .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "TV_APP_DETAILS_DOWNLOAD_BUTTON" }
                // Pressed once the page has its content (the button's action is taken from it).
                if (button != null && "Weather Board" in texts(root)) clicked = button.config[SemanticsActions.OnClick].action!!()
            }
            session = installer.allSessions.firstOrNull { it.appPackageName == "com.example.tv.weather" }
            // The installer's commit hands the session its status receiver.
            committed = session != null &&
                ReflectionHelpers.getField<Any?>(Shadow.extract(installer.openSession(session.sessionId)), "statusReceiver") != null
            if (committed) break
            Thread.sleep(100)
        }
        assertNotNull("no session; shown: ${texts(root)}", session)
        assertNotNull("session not committed; shown: ${texts(root)}", if (committed) session else null)
    }
}
