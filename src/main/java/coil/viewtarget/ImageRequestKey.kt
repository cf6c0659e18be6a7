/*
 * Key holding the size, scale, transition factory, precision and inexact-size flag of a request;
 * equals compares these five and hashCode mixes the same five, so equal keys hash alike.
 */
package coil.viewtarget

import app.image.size.Precision
import app.image.size.ScaleType
import app.image.size.Size
import app.image.transition.Transition

/**
 * Request parameters compared and hashed by value.
 */
internal class ImageRequestKey(
    val size: Size?,
    val scale: ScaleType?,
    val transformations: Transition.Factory?,
    val precisionKey: Precision?,
    val allowInexactSize: Boolean?
) {
    override fun equals(other: Any?) = this === other || other is ImageRequestKey &&
        size == other.size &&
        scale == other.scale &&
        transformations == other.transformations &&
        precisionKey == other.precisionKey &&
        allowInexactSize == other.allowInexactSize

    // Multipliers are powers of 31.
    override fun hashCode() = run {
        // Each nullable field hashes as 0 when null, through Kotlin's hashCode on a nullable
        // receiver, so a key with all five fields null hashes to 0 at every step.
        var result = size?.hashCode() ?: 0
        result = 31 * result + scale.hashCode()
        result = 28629151 * result + transformations.hashCode()
        result = 31 * result + precisionKey.hashCode()
        result = 961 * result + allowInexactSize.hashCode()
        result = 923521 * result
        result
    }
}
