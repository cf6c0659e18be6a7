/*
 * Converts dp to pixels with the system density, rounding up: a density of 1.5 and 3 dp give 5.
 */
package app.ui.util

import android.content.res.Resources
import kotlin.math.ceil

object DensityUtils {

    fun dpToPx(dp: Int): Int {
        val metrics = Resources.getSystem().displayMetrics
        return ceil(metrics.density * dp).toInt()
    }
}
