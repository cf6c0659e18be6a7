package viewpadding

import android.graphics.Rect
import android.view.View

public const val zero: Int = 0

private val rect = Rect()

/**
 * Updates the padding of the View.
 *
 * @param left The left padding
 * @param top The top padding
 * @param right The right padding
 * @param bottom The bottom padding
 */
public fun View.applyPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) {
    // Any side that is not passed keeps its current padding, because each default reads the
    // existing value.
    setPadding(left, top, right, bottom)
}
