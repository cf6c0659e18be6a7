/*
 * Modifier element that creates an IxleNixWidthLayoutNode and, on update, only swaps in the
 * controller. Equality and hashing depend on the controller alone, so a new element holding an
 * equal controller is treated as unchanged.
 */
package app.ixlenix

import androidx.compose.ui.node.ModifierNodeElement

internal class IxleNixWidthLayoutElement(
    private val controller: IxleNixMotion,
) : ModifierNodeElement<IxleNixWidthLayoutNode>() {

    override fun create(): IxleNixWidthLayoutNode {
        return IxleNixWidthLayoutNode(
            controller = controller,
        )
    }

    override fun update(node: IxleNixWidthLayoutNode) {
        node.controller = controller
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is IxleNixWidthLayoutElement && controller == other.controller
    }

    // Width locking is always off for this element.
    override fun hashCode(): Int = controller.hashCode() * 31 + false.hashCode()

    override fun toString(): String =
        "IxleNixWidthLayoutElement(controller=$controller, lockWidth=false)"
}
