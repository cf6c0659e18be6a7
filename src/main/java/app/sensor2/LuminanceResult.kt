/*
 * Luminance result: a value, a request to retry in software, or unavailable.
 */
package app.sensor2

internal sealed class LuminanceResult {
    data class Success(
        val luminance: Float
    ) : LuminanceResult()

    data object RetryWithSoftware : LuminanceResult()
    data object Unavailable : LuminanceResult()
}
