/*
 * Modifier element that builds an IxleNixDrawNode from a controller and two version counters, then
 * pushes later changes into it through update. A new controller instance clears the old
 * controller's effects and the sync node's cached plans, and it resyncs the sync node if that node
 * is attached. A changed transitionVersion flags a reset. A changed guardedTransitionVersion arms
 * the hero guard with the controller's click count and the current uptime.
 */
package app.ixlenix

import android.os.SystemClock
import androidx.compose.ui.node.ModifierNodeElement

internal data class IxleNixContentTransitionElement(
    private val controller: IxleNixMotion,
    private val transitionVersion: Int,
    private val guardedTransitionVersion: Int,
) : ModifierNodeElement<IxleNixDrawNode>() {

    override fun create(): IxleNixDrawNode {
        return IxleNixDrawNode(
            controller,
            transitionVersion,
            guardedTransitionVersion,
        )
    }

    override fun update(node: IxleNixDrawNode) {
        node.controller = controller
        val syncNode = node.syncNode
        val previous = syncNode.controller
        // This is an identity check, so an equal but distinct controller still drops the caches.
        if (previous !== controller) {
            previous.effects = null
            syncNode.cachedRenderPlan = null
            syncNode.cachedDrawPlan = null
            syncNode.controller = controller
            if (syncNode.attached) {
                syncNode.syncWithController()
            }
        }
        if (node.transitionVersion != transitionVersion) {
            node.resetRequested = true
            node.transitionVersion = transitionVersion
        }
        if (node.guardedTransitionVersion != guardedTransitionVersion) {
            val state = node.heroGuard
            val clickCount = controller.getClickCount()
            val currentTimeMillis = SystemClock.uptimeMillis()
            state.pending = true
            state.version = clickCount
            state.timestampMillis = currentTimeMillis
            node.guardedTransitionVersion = guardedTransitionVersion
        }
    }
}
