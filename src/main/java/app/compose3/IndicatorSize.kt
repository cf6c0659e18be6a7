/*
 * Supplies unitless diameter and stroke width for CircleProgress, which converts them to dp; the
 * default object returns 24 and 2.
 */
package app.compose3

import androidx.compose.runtime.Composable

abstract class IndicatorSize {

    @Composable
    abstract fun getDiameter(): Float

    @Composable
    abstract fun getStrokeWidth(): Float

    object DefaultIndicatorSize : IndicatorSize() {
        @Composable
        override fun getDiameter(): Float = 24f

        @Composable
        override fun getStrokeWidth(): Float = 2f
    }
}
