package node.traversal

import bounds.fromPackedOffsetAndSize
import checks.fail
import collection.MutableVector
import dimensions.packedSizeOf
import geometry.EntityResult
import modifier.Modifier
import nodes.AggregatingNode
import nodes.DelegatableNode
import nodes.coordinatorOf
import nodes.layoutNodeOf
import nodes.popFrom

/**
 * Finds the nearest ancestor [TraversalVisitor] of this node and lets it visit this node's coordinator,
 * using [providedEntity] or, when that gives nothing, the coordinator's own bounds while it is attached.
 */
suspend fun DelegatableNode.visitAncestors(providedEntity: (() -> EntityResult?)?) {
    if (!node.isAttached) return
    if (!node.isAttached) {
        fail("visitAncestors called on an unattached node")
    }
    // The search starts at this node's parent, so this node itself is not checked within its own
    // layout node.
    var node: Modifier.Node? = this.node.parent
    var layoutNode = layoutNodeOf(this)
    var stateOfVisitor: Modifier.Node? = null

    // 0x80000: kind flag of traversal visitor nodes
    loop@ while (layoutNode != null) {
        if ((layoutNode.nodes.first.aggregateFlags and 0x80000) != 0) {
            while (node != null) {
                if ((node.flags and 0x80000) != 0) {
                    // Stack of pending delegates, created only once an aggregating node has two or
                    // more matching delegates.
                    var result: MutableVector<Modifier.Node>? = null
                    var visitingState: Modifier.Node? = node

                    while (visitingState != null) {
                        if (visitingState is TraversalVisitor) {
                            stateOfVisitor = visitingState
                            // Stops all loop levels at the first visitor found.
                            break@loop
                        }

                        if ((visitingState.flags and 0x80000) != 0 && visitingState is AggregatingNode) {
                            var sizeOfVisitor = 0
                            var delegate: Modifier.Node? = visitingState.headNode
                            while (delegate != null) {
                                if ((delegate.flags and 0x80000) != 0) {
                                    sizeOfVisitor++
                                    if (sizeOfVisitor == 1) {
                                        visitingState = delegate
                                    } else {
                                        if (result == null) {
                                            result = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                        }
                                        // Moves the first match onto the stack so it is not lost
                                        // once a second one appears.
                                        if (visitingState != null) {
                                            result.add(visitingState)
                                            visitingState = null
                                        }
                                        result.add(delegate)
                                    }
                                }
                                delegate = delegate.next
                            }

                            if (sizeOfVisitor == 1) continue // a single match is visited directly
                        }

                        // Takes the next pending node; a null result ends the search in this
                        // chain.
                        visitingState = result.popFrom()
                    }

                }

                node = node.parent
            }
        }

        layoutNode = layoutNode.parent

        // Parent layout nodes are scanned from their tail; a null parent ends the search.
        node = layoutNode?.nodes?.tail
    }

    // With no visitor found, nothing is visited.
    val visitor = stateOfVisitor as TraversalVisitor? ?: return

    val coordinator = coordinatorOf(this)
    visitor.visit(coordinator) {
        // This runs only when the visitor invokes allocate, so attachment is checked then, not
        // when visitAncestors starts; the fallback is the coordinator's size at offset zero.
        providedEntity?.invoke()
            ?: if (coordinator.state.isAttached) {
            fromPackedOffsetAndSize(0L, packedSizeOf(coordinator.size))
        } else {
            null
        }
    }
}
