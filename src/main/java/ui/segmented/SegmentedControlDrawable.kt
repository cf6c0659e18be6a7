/*
 * An inset drawable with zero insets, whose bounds are the pill's horizontal span in the segmented
 * control. Each time the bounds change, it converts that span into local coordinates for each
 * RangeAware tab that has a custom view, clamps it to that view's width, and passes it on through
 * setRange.
 */
package ui.segmented

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import com.vk.core.view.components.segmented.control.VkSegmentedControl

/**
 * Драбл для прокидывания диапазонов отображения во вкладки
 */
internal class SegmentedControlDrawable(
    private val segmentedControl: VkSegmentedControl,
    drawable: ColorDrawable
) : InsetDrawable(drawable, 0, 0, 0, 0) {

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        segmentedControl.apply {
            val pillStart = left
            val pillEnd = right

            for (i in 0 until tabCount) {
                val tab = getTabAt(i)
                val customView = tab?.customView
                val tabView = tab?.view

                if (tabView is RangeAware && customView != null) {
                    // Example: pill 100..220, tab left 80, custom view left 10 and width 100. The
                    // offset is 90, so start is 10 and end is 130, clamped to 100. The result is
                    // setRange(10, 100).
                    val start = (pillStart - (customView.left + tabView.left)).coerceIn(0..customView.width)
                    val end = (pillEnd - (customView.left + tabView.left)).coerceIn(0..customView.width)

                    if (end < start) {
                        tabView.setRange(0, 0)
                    } else {
                        tabView.setRange(start, end)
                    }
                }
            }
        }

    }
}
