/*
 * Result of one sample: a luminance value, or a failed sample.
 */
package app.sensor2

internal sealed class BrightnessOutcome {
    data class Success(
        val luminance: Float
    ) : BrightnessOutcome()

    data object Failure : BrightnessOutcome()
}
