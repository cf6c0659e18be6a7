/*
 * A modifier element for a graphics layer with shadow and clip settings. create builds a
 * GraphicsLayerNode from a block that converts the elevation to pixels and copies shape, clip and
 * both shadow colours into the layer scope. update installs a fresh block into an existing node,
 * and pushes it to the wrapped coordinator's layer at once when the node is attached. equals and
 * hashCode compare the same five properties.
 */
package ui.graphics

import graphics.Brush
import graphics.Color
import graphics.GraphicsLayerNode
import graphics.GraphicsLayerScope
import nodes.ModifierNodeElement
import nodes.requireCoordinator
import unit.Dp

internal class ShadowGraphicsLayerElement(
    val elevation: Dp,
    val shape: Brush,
    val clip: Boolean,
    val ambientColor: Color,
    val spotColor: Color,
) : ModifierNodeElement<GraphicsLayerNode>() {

    // Layer block that applies the shadow settings of this element.
    private fun createBlock(): GraphicsLayerScope.() -> Unit = {
        shadowElevation = elevation.toPx()
        shape = this@ShadowGraphicsLayerElement.shape
        clip = this@ShadowGraphicsLayerElement.clip
        ambientShadowColor = ambientColor
        spotShadowColor = spotColor
    }

    override fun create(): GraphicsLayerNode {
        return GraphicsLayerNode(createBlock())
    }

    override fun update(node: GraphicsLayerNode) {
        // A fresh block is built because it captures this element's values, not those of the
        // element that created the node.
        val block = createBlock()
        node.layerBlock = block
        // An attached node pushes the new block to its layer right away.
        if (node.node.isAttached) {
            node.requireCoordinator(2).wrapped?.updateLayerBlock(block, true)
        }
    }

    /**
     * Combines the five properties with the multiply-by-31 scheme over exactly the fields equals
     * compares, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = elevation.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + clip.hashCode()
        result = 31 * result + ambientColor.hashCode()
        result = 31 * result + spotColor.hashCode()
        return result
    }

    /**
     * The identity check short-circuits; after it, each property is compared in turn and the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ShadowGraphicsLayerElement -> false
            elevation != other.elevation -> false
            shape != other.shape -> false
            clip != other.clip -> false
            ambientColor != other.ambientColor -> false
            spotColor != other.spotColor -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "ShadowGraphicsLayerElement(" +
            "elevation=$elevation, " +
            "shape=$shape, " +
            "clip=$clip, " +
            "ambientColor=$ambientColor, " +
            "spotColor=$spotColor" +
            ")"
    }
}
