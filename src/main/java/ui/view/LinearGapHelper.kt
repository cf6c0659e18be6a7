/*
 * Spaces the visible children of a gap layout by adding the gap to each child's leading margin.
 */
package ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.vk.core.tool.view.GapLinearLayout

object LinearGapHelper {
    @JvmStatic
    fun applyGap(layout: GapLinearLayout, gap: Int, orientation: Int) {
        layout.children.filter { it.visibility != View.GONE }.forEachIndexed { index, child ->
            val layoutParams = child.layoutParams
            // The first visible child gets no gap. Children without margin params and unknown
            // orientations are skipped.
            if (index != 0 && layoutParams is ViewGroup.MarginLayoutParams) {
                when (orientation) {
                    LinearLayout.HORIZONTAL -> {
                        // Adds to any margin already set: a leftMargin of 4 with a gap of 8
                        // becomes 12.
                        layoutParams.leftMargin += gap
                    }
                    LinearLayout.VERTICAL -> {
                        layoutParams.topMargin += gap
                    }
                }
            }
        }
    }
}
