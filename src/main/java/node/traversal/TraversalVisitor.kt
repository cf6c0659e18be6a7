/*
 * A node that visits a NodeCoordinator and receives a lazy allocate function, which returns an
 * EntityResult or null.
 */
package node.traversal

import geometry.EntityResult
import nodes.DelegatableNode
import nodes.NodeCoordinator

interface TraversalVisitor : DelegatableNode {
    suspend fun visit(
        opaqueEntity: NodeCoordinator,
        allocate: () -> EntityResult?,
    )
}
