/*
 * Value object for the options of one image request: four b0_2 dispatchers, a transition factory,
 * precision, bitmap config, hardware and RGB565 flags, placeholder, error and fallback drawables,
 * and three cache-policy ints. equals and hashCode cover the same fifteen fields in the same
 * order, so equal options hash alike.
 */
package coil.viewtarget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.datastore.preferences.protobuf.v_2
import app.image.size.Precision
import app.image.transition.Transition
import sx.b0_2

/**
 * Options of an image request, compared and hashed by value.
 */
internal class ImageRequestOptions(
    val interceptorDispatcher: b0_2,
    val fetcherDispatcher: b0_2,
    val decoderDispatcher: b0_2,
    val transformationDispatcher: b0_2,
    val transitionFactory: Transition.Factory,
    val precision: Precision,
    val bitmapConfig: Bitmap.Config,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val placeholder: Drawable?,
    val error: Drawable?,
    val fallback: Drawable?,
    val memoryCachePolicy: Int,
    val diskCachePolicy: Int,
    val networkCachePolicy: Int
) {
    /**
     * Dispatchers, the factory and the drawables are compared with their own equals, so whether
     * two options match depends on how those types define equality.
     */
    override fun equals(other: Any?) = this === other || other is ImageRequestOptions &&
        interceptorDispatcher == other.interceptorDispatcher &&
        fetcherDispatcher == other.fetcherDispatcher &&
        decoderDispatcher == other.decoderDispatcher &&
        transformationDispatcher == other.transformationDispatcher &&
        transitionFactory == other.transitionFactory &&
        precision == other.precision &&
        bitmapConfig == other.bitmapConfig &&
        allowHardware == other.allowHardware &&
        allowRgb565 == other.allowRgb565 &&
        placeholder == other.placeholder &&
        error == other.error &&
        fallback == other.fallback &&
        memoryCachePolicy == other.memoryCachePolicy &&
        diskCachePolicy == other.diskCachePolicy &&
        networkCachePolicy == other.networkCachePolicy

    /**
     * Builds the hash by the rule result = 31 * result + next field hash, starting from the
     * interceptor dispatcher; Int overflow wraps around.
     */
    override fun hashCode(): Int {
        var result = interceptorDispatcher.hashCode()
        result = 31 * result + fetcherDispatcher.hashCode()
        result = 31 * result + decoderDispatcher.hashCode()
        result = 31 * result + transformationDispatcher.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        // Null drawables add 0; for example, with placeholder null this step is just 31 * result.
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        // The three policy ints are not added directly but passed through v_2.a before being mixed
        // in with the 31 multiplier.
        result = 31 * result + v_2.a(memoryCachePolicy)
        result = 31 * result + v_2.a(diskCachePolicy)
        result = 31 * result + v_2.a(networkCachePolicy)
        return result
    }
}
