/*
 * Orders views by the horizontal space each takes, which is its measured width plus its left and
 * right margins. The result means something only after measure.
 */
package ui.view

import android.view.View
import android.view.ViewGroup
import java.util.Comparator

class MeasuredWidthComparator : Comparator<View> {
    override fun compare(view1: View, view2: View): Int {
        val view1MlLp = view1.layoutParams as ViewGroup.MarginLayoutParams
        val view1MlSumSize = view1MlLp.leftMargin + view1.measuredWidth + view1MlLp.rightMargin

        val view2MlLp = view2.layoutParams as ViewGroup.MarginLayoutParams
        val view2MlSumSize = view2MlLp.leftMargin + view2.measuredWidth + view2MlLp.rightMargin

        // For example, 10+100+10=120 sorts after 0+110+0=110.
        return compareValues(view1MlSumSize, view2MlSumSize)
    }
}
