/*
 * On a child change, reports the node to the controller and signals its channel, but only when the
 * holder's tracker does not already contain the node's id.
 */
package app.contentcapture

import app.semantics.SemanticsNode
import app.ui.compose.ComposeSemanticsHolder

class ChildChangeHandler(
    private val holder: ComposeSemanticsHolder,
    private val controller: ContentCaptureController
) : (Int, SemanticsNode) -> Unit {

    override fun invoke(
        virtualId: Int,
        node: SemanticsNode
    ) {
        val nodeId = node.id
        if (nodeId !in holder.tracker) {
            controller.onNodeChanged(virtualId, node)
            controller.channel.trySend(Unit)
        }
    }
}
