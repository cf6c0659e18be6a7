/*
 * Sorts BlurController layers by ascending order value, so layers with lower order come first.
 */
package app.blur

import com.vk.core.tool.view.vkblur.BlurController
import java.util.Comparator

class BlurLayerComparator<T> : Comparator<BlurController.BlurLayer> {

    override fun compare(o1: BlurController.BlurLayer, o2: BlurController.BlurLayer): Int {
        return compareValues(o1.order, o2.order)
    }
}
