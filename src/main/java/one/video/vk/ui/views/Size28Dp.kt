/*
 * Supplies 28 dp as whole pixels using the system display metrics, e.g. 56 at density 2.0.
 */
package one.video.vk.ui.views

import android.content.res.Resources
import android.util.TypedValue

class Size28Dp : () -> Int {
    override fun invoke(): Int {
        // toInt truncates, so at density 1.3 the 36.4 px becomes 36.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            SIZE_DP,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    companion object {
        private const val SIZE_DP = 28f
        val instance = Size28Dp()
    }
}
