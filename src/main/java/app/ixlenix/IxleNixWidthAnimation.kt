/*
 * Tracks a width tween at a fixed height. sizeAt scales the span by fadeInFrame's widthFraction
 * for the elapsed time and truncates the result. For example, start 100, target 200 and fraction
 * 0.5 give 150. When the animation is uninitialized or the width is fixed, it returns the target.
 */
package app.ixlenix

internal class IxleNixWidthAnimation {
    var startWidth: Int = 0
    var targetWidth: Int = 0
    var height: Int = 0
    var startTimeMillis: Long = 0L
    var initialized: Boolean = false
    var fixedWidth: Boolean = false

    fun sizeAt(currentTimeMillis: Long): IxleNixLayoutSize {
        if (!initialized || fixedWidth) {
            return IxleNixLayoutSize(targetWidth, height)
        }
        val t = fadeInFrame(currentTimeMillis - startTimeMillis).widthFraction
        val width = (startWidth + (targetWidth - startWidth) * t).toInt()
        return IxleNixLayoutSize(width, height)
    }
}
