package app.compose.cards

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import designsystem.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// The confirm dialog that the install error dialogs (jobs 51 and 52) show: its confirm button runs the
// confirm action, its dismiss button the dismiss request, and a button without a text is left out.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmDialogTest {

    @Test
    fun buttonsRunTheirActionsAndAMissingTextLeavesItsButtonOut() {
        var confirmed = 0
        var dismissed = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                showConfirmDialog(
                    onDismissRequest = { dismissed++ },
                    title = "Download failed",
                    message = "Reinstall the app?",
                    confirmText = "Reinstall",
                    dismissText = "Close",
                    onConfirm = { confirmed++ },
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = nodesOf(ShadowDialog.getLatestDialog().window!!.decorView)

        assertEquals(setOf("Download failed", "Reinstall the app?", "Reinstall", "Close"), nodes.keys)
        nodes.getValue("Reinstall").config[SemanticsActions.OnClick].action!!.invoke()
        nodes.getValue("Close").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, confirmed)
        assertEquals(1, dismissed)
    }

    @Test
    fun withoutAConfirmTextOnlyTheDismissButtonShows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                showConfirmDialog(onDismissRequest = {}, title = "Error", message = "Try later", dismissText = "Close")
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = nodesOf(ShadowDialog.getLatestDialog().window!!.decorView)

        assertEquals(setOf("Error", "Try later", "Close"), nodes.keys)
    }

    private fun nodesOf(view: View): Map<String, SemanticsNode> {
        val root = findRoot(view) ?: error("no compose root in the dialog")
        val all = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            all += node
            node.children.forEach(::collect)
        }
        collect(root.semanticsOwner.rootSemanticsNode)
        return all
            .mapNotNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }?.let { it to node }
            }
            .toMap()
    }

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
