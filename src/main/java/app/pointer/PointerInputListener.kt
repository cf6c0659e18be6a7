/*
 * Tree node that receives pointer events alongside its parent's coordinates and can be reset.
 */
package app.pointer

import layout.NodeCoordinates
import node.TreeNode

internal interface PointerInputListener : TreeNode {

    fun reset()
    fun onPointerEvent(pointerEvent: PointerEventChanges, parentCoordinates: NodeCoordinates)
}
