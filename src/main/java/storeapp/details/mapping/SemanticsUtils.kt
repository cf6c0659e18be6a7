/*
 * Packs two Floats into one Long, halves packed offsets, builds string keys for properties, and
 * walks a semantics tree to report scrollable nodes. The walk keeps siblings on an explicit stack
 * and recurses only into a node it has found to be scrollable. As a result, only nested scrollable
 * nodes get a deeper depth.
 */
package storeapp.details.mapping

import collection.MutableVector
import errors.ExceptionFactory
import layout.ViewModelStoreOwners
import pixels.IntRects
import scroll.ScrollableNode
import scroll.ScrollableNodeCollector
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsNodes
import semantics.SemanticsProperties
import kotlin.reflect.KProperty

public class SemanticsUtils

/**
 * Упаковывает два [Float] в один [Long]: старшие 32 бита — [x], младшие — [y].
 */
public fun packOffset(x: Float, y: Float): Long {
    val l = (x.toRawBits().toLong() shl 32)
    // The mask is needed because toLong sign-extends. Without it, a negative y would fill the x
    // half with ones.
    val r = (y.toRawBits().toLong() and 0xffffffffL)
    return l or r
}

/**
 * Делит упакованный offset на 2 по каждой координате независимо.
 */
public fun Long.halveOffset(): Long {
    // For example, packOffset(10f, -6f).halveOffset() unpacks to 5f and -3f.
    val x = Float.fromBits((this shr 32).toInt()) / 2f
    val y = Float.fromBits((this and 0xffffffffL).toInt()) / 2f
    return packOffset(x, y)
}

/**
 * Строит ключ из имени класса [instance] (если он задан) и имени [property].
 */
public fun propertyKey(property: KProperty<*>, instance: Any?): String {
    // With a null instance the key is just the property name, such as "count". Otherwise the class
    // name and "#" come before it.
    val baseName = if (instance != null) {
        instance.javaClass.name + "#"
    } else {
        ""
    }
    return baseName + property.name
}

/**
 * Обходит дерево [SemanticsNode] в глубину и передаёт в [outNodes] видимые узлы
 * с ненулевыми границами, у которых есть действие и положительный диапазон,
 * вместе с уровнем [depth] + 1 и координатором; их потомки обходятся рекурсивно.
 */
public fun collectSemanticsNodes(
    node: SemanticsNode,
    depth: Int,
    outNodes: ScrollableNodeCollector,
) {
    val stack = MutableVector(arrayOfNulls<SemanticsNode>(16))
    var children = node.getChildren(false, false)
    while (true) {
        // Children are appended at the end and popped from the end, so the last child in a list is
        // visited first.
        stack.addAll(stack.size, children)
        while (true) {
            val size = stack.size
            if (size == 0) {
                return
            }
            val child = stack.removeAt(size - 1)
            val isHideEnabled = SemanticsNodes.isHidden(child)
            val properties = child.config
            val props = properties.props
            // A hidden or excluded node is dropped together with its whole subtree, because its
            // children are never pushed.
            if (isHideEnabled || props.containsKey(SemanticsProperties.excluded)) {
                continue
            }

            // A visible node without a coordinator aborts the whole walk with an
            // IllegalStateException.
            val layoutCoordinates = child.findCoordinator()
                ?: throw ExceptionFactory.illegalState("Expected semantics node to have a coordinator.")
            val minBounds = IntRects.roundToIntRect(ViewModelStoreOwners.bounds(layoutCoordinates, true))
            // Bounds that round to zero width or height are skipped along with their subtree. For
            // example, x from 0.2 to 0.4 rounds to 0 and 0.
            val hasSize = minBounds.left < minBounds.right && minBounds.top < minBounds.bottom
            if (!hasSize) {
                continue
            }
            val fontSize = props.get(SemanticsActions.scrollBy) as Function2<*, *, *>?
            val textSize = props.get(SemanticsProperties.scrollRange) as ScrollAxisRange?
            if (fontSize != null && textSize != null && (textSize.maxValue.invoke() as Number).toFloat() > 0.0f) {
                val childDepth = depth + 1
                val nodeLabel = ScrollableNode(
                    child,
                    childDepth,
                    minBounds,
                    layoutCoordinates,
                )
                outNodes.invoke(nodeLabel)
                // The recursive call handles this node's subtree one level deeper. The continue
                // keeps its children off the current stack so they are not visited twice.
                collectSemanticsNodes(child, childDepth, outNodes)
                continue
            }
            // A visible node that is not scrollable passes its children to the outer loop at the
            // same depth.
            children = child.getChildren(false, false)
            break
        }
    }
}
