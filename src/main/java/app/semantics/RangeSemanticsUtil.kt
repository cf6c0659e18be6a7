/*
 * Fills a NodeInfoBuilder's scroll and collection details from a node's semantics properties.
 * Without an AxisRange, the shape comes from children carrying ItemFlag: isSizeRangeValid compares
 * folded gaps between consecutive item positions to decide whether items run horizontally. Both
 * apply methods use that answer to choose which argument gets the item count or index.
 */
package app.semantics

import app.accessibility.NodeInfoBuilder
import app.geometry.PackedSize
import app.semantics.SemanticsNode
import app.semantics.SemanticsProperties
import kotlin.math.abs

object RangeSemanticsUtil {
    
    /**
     * Uses the node's own AxisRange when present; otherwise derives a range only for an
     * ItemContainer with at least one ItemFlag child, and leaves the builder untouched if there is
     * none.
     */
    fun applyScrollRange(
        builder: NodeInfoBuilder,
        node: SemanticsNode
    ) {
        val scrollAxisRange = node.config.props[SemanticsProperties.AxisRange]
        if (scrollAxisRange == null) {
            val scrollableItemNodes = ArrayList<SemanticsNode>()
            if (node.config.props[SemanticsProperties.ItemContainer] != null) {
                val allSemanticsNodes = node.children(4)
                for (i in allSemanticsNodes.indices) {
                    val child = allSemanticsNodes[i]
                    if (child.config.props.contains(SemanticsProperties.ItemFlag)) {
                        scrollableItemNodes.add(child)
                    }
                }
            }
            if (scrollableItemNodes.isNotEmpty()) {
                // For a horizontal row of three items isValid is true and the call becomes
                // scrollRange(1, 3, 0); a vertical column of three gives scrollRange(3, 1, 0).
                val isValid = RangeSemanticsUtil.isSizeRangeValid(scrollableItemNodes)
                builder.setScroll(NodeInfoBuilder.Scroll.scrollRange(
                    if (isValid) 1 else scrollableItemNodes.size,
                    if (isValid) scrollableItemNodes.size else 1,
                    0))
            }
        } else builder.setScroll(NodeInfoBuilder.Scroll.scrollRange(
            scrollAxisRange.value,
            scrollAxisRange.maxValue,
            0))
    }
    
    /**
     * True if there are fewer than two nodes, or if the combined horizontal distance between
     * consecutive nodes is greater than the combined vertical distance.
     */
    fun isSizeRangeValid(nodes: ArrayList<SemanticsNode>): Boolean {
        // With fewer than two nodes there is no gap to compare, so the method falls through and
        // returns true.
        if (nodes.size >= 2) {
            val distances: List<PackedSize> = if (nodes.size <= 1) emptyList() else {
                val list = ArrayList<PackedSize>()
                var prev: SemanticsNode = nodes[0]
                val lastIndex = nodes.lastIndex
                var index = 0
                while (index < lastIndex) {
                    index++
                    val node = nodes[index]
                    // The high 32 bits of bounds.packed hold the x float and the low 32 bits hold
                    // the y float; each gap stores |dx| high and |dy| low in the same layout.
                    val prevPacked = prev.bounds.packed
                    val prevX = Float.fromBits((prevPacked shr 32).toInt())
                    val nodePacked = node.bounds.packed
                    val dx = abs(Float.fromBits((nodePacked shr 32).toInt()) - prevX)
                    val prevY = Float.fromBits((prev.bounds.packed and 0xffffffffL).toInt())
                    val nodeY = Float.fromBits((node.bounds.packed and 0xffffffffL).toInt())
                    val packedDistance = (dx.toRawBits().toLong() shl 32) or (abs(prevY - nodeY).toRawBits().toLong() and 0xffffffffL)
                    list.add(PackedSize(packedDistance))
                    prev = node
                }
                list
            }
            // A single gap is used as is; longer lists are folded left to right with
            // PackedSize.combine.
            val total = if (distances.size == 1) {
                distances.first().packedValue
            } else {
                if (distances.isEmpty()) {
                    throw IllegalArgumentException("Empty collection can't be reduced.")
                }
                var combined = distances.first().packedValue
                val lastDistanceIndex = distances.lastIndex
                if (1 <= lastDistanceIndex) {
                    var acc: Long = combined
                    var step = 1
                    while (true) {
                        acc = PackedSize.combine(acc, distances[step].packedValue)
                        if (step == lastDistanceIndex) {
                            break
                        }
                        step++
                    }
                    combined = acc
                }
                combined
            }
            // True only when the folded y part is strictly less than the x part. Example: items at
            // x 0 and 100 with equal y give dx 100 and dy 0, so the result is true; equal parts or
            // a NaN give false.
            if (!(Float.fromBits((total and 0xffffffffL).toInt()) < Float.fromBits((total shr 32).toInt()))) return false
        }
        return true
    }
    
    /**
     * Tags an ItemInfo node with its ItemFlag value and zero positions. Then, for an ItemFlag
     * child of an ItemContainer whose AxisRange is absent or non-negative, it sets the node's
     * position among its flagged siblings in a second call.
     */
    fun applyCollectionInfo(
        builder: NodeInfoBuilder,
        node: SemanticsNode
    ) {
        if (node.config.props[SemanticsProperties.ItemInfo] != null)
            builder.setCollection(NodeInfoBuilder.CollectionItem.collectionInfo(
                node.config.props[SemanticsProperties.ItemFlag] ?: false,
                0,
                0, 0, 0))
        val parent = node.parent
        if (parent != null && parent.config.props[SemanticsProperties.ItemContainer] != null) {
            val scrollAxisRange = parent.config.props[SemanticsProperties.AxisRange]
            if (scrollAxisRange == null || scrollAxisRange.value >= 0 && scrollAxisRange.maxValue >= 0) {
                if (node.config.props.contains(SemanticsProperties.ItemFlag)) {
                    val scrollableItemNodes = ArrayList<SemanticsNode>()
                    var scrollableItemIndex = 0
                    val allSemanticsNodes = parent.children(4)
                    for (i in allSemanticsNodes.indices) {
                        val child = allSemanticsNodes[i]
                        if (child.config.props.contains(SemanticsProperties.ItemFlag)) {
                            scrollableItemNodes.add(child)
                            // The index counts flagged siblings placed strictly before this node;
                            // the node itself and ties in placeOrder are not counted.
                            if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) scrollableItemIndex++
                        }
                    }
                    if (scrollableItemNodes.isNotEmpty()) {
                        // Example: with two flagged siblings placed before it, a node in a
                        // vertical column gives (flag, 2, 1, 0, 1); in a horizontal row it gives
                        // (flag, 0, 1, 2, 1).
                        val isValid = isSizeRangeValid(scrollableItemNodes)
                        builder.setCollection(NodeInfoBuilder.CollectionItem.collectionInfo(
                            node.config.props[SemanticsProperties.ItemFlag] ?: false,
                            if (isValid) 0 else scrollableItemIndex,
                            1,
                            if (isValid) scrollableItemIndex else 0,
                            1))
                    }
                }
            }
        }
    }
}
