/*
 * Supplies 56 dp as whole pixels using the system display metrics, e.g. 84 at density 1.5.
 */
package one.video.vk.ui.views

import android.content.res.Resources
import android.util.TypedValue

class Size56Dp : () -> Int {
    override fun invoke(): Int {
        // toInt truncates, so at density 1.3 the 72.8 px becomes 72.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            SIZE_DP,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    companion object {
        private const val SIZE_DP = 56f
        val instance = Size56Dp()
    }
}
