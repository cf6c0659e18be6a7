/*
 * The contract for bitmap transforms: transform returns the new bitmap, and getKey names it.
 */
package app.image.transform

import android.graphics.Bitmap
import coil.size.Size

public interface Transformation2 {
    public fun transform(bitmap: Bitmap, size: Size): Bitmap
    public fun getKey(): String
}
