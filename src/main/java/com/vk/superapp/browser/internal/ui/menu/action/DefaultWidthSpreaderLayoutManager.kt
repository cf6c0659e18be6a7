/*
 * LinearLayoutManager whose three layout-params factories all pass their result through
 * spreadItemSize. As a result, default params, params built from XML attributes and converted
 * params all get a computed width or height, chosen by the value of p.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DefaultWidthSpreaderLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun e(): Boolean = false

    override fun d(): Boolean = false

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        super.generateDefaultLayoutParams().spreadItemSize()

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(c, attrs).spreadItemSize()

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams =
        super.generateLayoutParams(lp).spreadItemSize()

    // Splits the available space evenly between the items along the orientation
    fun RecyclerView.LayoutParams.spreadItemSize(): RecyclerView.LayoutParams {
        // Values of p other than 0 and 1 leave the params unchanged.
        when (p) {
            0 -> {
                val availableWidth = n - H() - G()
                // Worked example: if n - H() - G() is 902 and D() is 4, the width becomes 225.5
                // rounded to 226. If D() is 0, the division yields infinity, which roundToInt
                // clamps to Int.MAX_VALUE, or NaN when the numerator is also 0, which makes
                // roundToInt throw.
                width = availableWidth.toDouble().div(D()).roundToInt()
            }
            1 -> {
                val availableHeight = o - F() - I()
                height = availableHeight.toDouble().div(D()).roundToInt()
            }
        }
        return this
    }
}
