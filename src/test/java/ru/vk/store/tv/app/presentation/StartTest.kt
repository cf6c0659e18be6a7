package ru.vk.store.tv.app.presentation

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di3.SafeExceptionHandler as SessionExceptionHandler
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.tv.R
import storebackend.StoreBackend

// Jobs 1, 2 and 39: the program's own start. App builds its component and runs its initializers (the crash
// handler that closes the session is in place), then MainActivity injects its screens and moves from the
// splash to the menu, whose first tab is the showcase of the backend's apps (the stand-in, reached through the
// base-URL setting before App builds its clients). On a first start the onboarding covers it until accepted.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartTest {
    companion object {
        private lateinit var backend: StoreBackend

        @JvmStatic @BeforeClass
        fun startBackend() { backend = StoreBackend().start().also { it.pointHostsHere() } }

        @JvmStatic @AfterClass
        fun stopBackend() = backend.stop()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickableWith(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickableWith(it, label) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && label in texts(it) }

    @Test
    fun appStartsAndMainActivityShowsTheMenuWithTheShowcase() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is SessionExceptionHandler)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val accept = activity.getString(R.string.onboardint_tv_continue_button)
        var onboardingShown = false
        var shown = emptyList<String>()
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Compose lays out on a draw, which Robolectric never makes.
            root.measureAndLayoutForTest()
            val node = root.semanticsOwner.unmergedRootSemanticsNode
            shown = texts(node)
            if (accept in shown) {
                onboardingShown = true
                clickableWith(node, accept)!!.config[SemanticsActions.OnClick].action!!()
            } else if ("Home Cinema" in shown) break
            Thread.sleep(100)
        }
        assertTrue(onboardingShown)
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.tv_showcase_title)))
        assertTrue(shown.toString(), shown.contains("Home Cinema"))
    }
}
