/*
 * Converts a Drawable to a Bitmap of a requested size: bitmap drawables reuse or scale their own
 * bitmap, and all others are drawn onto a fresh ARGB_8888 bitmap.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(width: Int, height: Int): Bitmap {
    if (this is BitmapDrawable) {
        requireNotNull(bitmap) { "bitmap is null" }
        // When the size already matches, the drawable's own bitmap is returned, not a copy.
        return if (width != bitmap.width || height != bitmap.height) {
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        } else {
            bitmap
        }
    }
    // The bounds are saved because drawing at the target size overwrites them, and they are
    // restored afterwards so the drawable keeps its layout.
    val bounds = bounds
    val bLeft = bounds.left
    val bTop = bounds.top
    val bRight = bounds.right
    val bBottom = bounds.bottom

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(bLeft, bTop, bRight, bBottom)

    return bitmap

}
fun Drawable.toBitmapDefaultSize(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight
): Bitmap {
    return toBitmap(width, height)
}
