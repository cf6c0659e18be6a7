package app.contentcapture

import app.semantics.SemanticsNode
import app.semantics.SemanticsProperties

/**
 * Tells whether the node's config contains [SemanticsProperties.CaptureMarker].
 */
object FlagKeyReader : (SemanticsNode) -> Boolean {
    /**
     * Only the key's presence counts, whatever value it holds.
     */
    override fun invoke(node: SemanticsNode): Boolean =
        node.config.props.contains(SemanticsProperties.CaptureMarker)
}
