package ru.vk.store.tv.app.presentation

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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

// MainActivity's screen as those tests read and press it: Compose's semantics tree. Robolectric never draws, so
// Compose lays out only when asked.
class MainScreen(private val activity: MainActivity) {
    private val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    var onboardingAccepted = false
        private set

    fun nodes(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    fun texts(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<String> =
        nodes(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun tagged(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun click(node: SemanticsNode) = nodes(node).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

    /**
     * Lets time pass and lays out until [done] holds (30 s at most); a first start's onboarding is accepted by its
     * button on the way. With [clock], the main thread's clock runs with the real one (its delays come due).
     */
    fun await(clock: Boolean = false, done: () -> Boolean): Boolean {
        val accept = activity.getString(R.string.onboardint_tv_continue_button)
        repeat(300) {
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idle()
            root.measureAndLayoutForTest()
            val button = nodes().lastOrNull { SemanticsActions.OnClick in it.config && accept in texts(it) }
            if (button != null) {
                onboardingAccepted = true
                button.config[SemanticsActions.OnClick].action!!()
            } else if (done()) return true
            Thread.sleep(100)
        }
        return false
    }
}
