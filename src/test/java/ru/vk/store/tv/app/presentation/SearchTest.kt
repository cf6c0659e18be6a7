package ru.vk.store.tv.app.presentation

import android.os.Looper
import java.time.Duration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storebackend.StoreBackend

// Search: the menu's search tab takes a query in its search bar and shows the apps the backend stand-in finds.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SearchTest {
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

    /** Lets the main thread's clock run with the real one and lays out until [done] holds (10 s at most). */
    private fun await(root: ViewRootForTest, done: (List<SemanticsNode>) -> Boolean): Boolean {
        repeat(100) {
            // The search waits for the typing to pause (a delay on the main thread, whose clock Robolectric keeps).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measureAndLayoutForTest()
            if (done(nodes(root.semanticsOwner.unmergedRootSemanticsNode))) return true
            Thread.sleep(100)
        }
        return false
    }

    @Test
    fun searchTabShowsTheAppsFoundForAQuery() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        var tab: SemanticsNode? = null
        assertTrue(texts(root).toString(), await(root) { all ->
            tab = all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "SEARCH_BUTTON_TEST_TAG" }; tab != null })
        nodes(tab!!).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        var field: SemanticsNode? = null
        assertTrue(texts(root).toString(), await(root) { all -> field = all.firstOrNull { SemanticsActions.SetText in it.config }; field != null })
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Chess"))
        await(root) { "Chess Room" in texts(root) && "Home Cinema" !in texts(root) }
        assertTrue(texts(root).toString(), "Chess Room" in texts(root))
        assertFalse(texts(root).toString(), "Weather Board" in texts(root))
    }
}
