/*
 * Value holder pairing a BrightnessMode with a luminance, with equality, hashing and text form
 * written out by hand.
 */
package app.sensor2

public class ContentBrightnessResult(public val brightness: BrightnessMode, public val luminance: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentBrightnessResult) {
            return false
        }
        val r: ContentBrightnessResult = other
        // The brightness is compared by reference, not with equals.
        if (brightness !== r.brightness) {
            return false
        }
        // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, consistent
        // with Float.hashCode.
        return (luminance.compareTo(r.luminance) == 0)
    }

    override fun hashCode(): Int {
        // The result equals 31 * brightness hash + luminance hash.
        var result: Int = 31 * brightness.hashCode()
        result += (luminance.hashCode())
        return result
    }

    override fun toString(): String {
        return ((("VkContentBrightnessResult(brightness=" + brightness) + ", luminance=" + luminance) + ')')
    }
}
