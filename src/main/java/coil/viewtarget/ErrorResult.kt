/*
 * Image result for a failed load, holding an optional drawable, its metadata and the cause; equals
 * and hashCode use all three, and a null drawable hashes as 0.
 */
package coil.viewtarget

import android.graphics.drawable.Drawable

class ErrorResult(
    override val drawable: Drawable?,
    override val metadata: Metadata,
    val cause: Throwable
) : ImageResult() {

    override fun equals(other: Any?) = this === other || other is ErrorResult &&
        drawable == other.drawable &&
        metadata == other.metadata &&
        cause == other.cause

    override fun hashCode(): Int {
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + metadata.hashCode()
        result = 31 * result + cause.hashCode()
        return result
    }
}
