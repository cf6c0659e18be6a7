package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storebackend.StoreBackend

// App details: a store link to a catalogue app (as a launcher or another app sends it) starts MainActivity on the
// menu, its deep-link handler opens the app's page, which loads the details from the backend stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppDetailsTest {
    companion object {
        private lateinit var backend: StoreBackend

        @JvmStatic @BeforeClass
        fun startBackend() { backend = StoreBackend().start().also { it.pointHostsHere() } }

        @JvmStatic @AfterClass
        fun stopBackend() = backend.stop()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun storeLinkOpensTheAppsDetailsWithItsNameAndDescription() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tv.cinema")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val description = "Home Cinema plays films and series from your library on the TV"
        var shown = emptyList<String>()
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measureAndLayoutForTest()
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            if (shown.any { description in it }) break
            Thread.sleep(100)
        }
        assertTrue(shown.toString(), "Home Cinema" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Films and series on the big screen.") && description in it })
    }
}
