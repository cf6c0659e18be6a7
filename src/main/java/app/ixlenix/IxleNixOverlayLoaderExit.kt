/*
 * Holds start and target values for photon alpha and background progress.
 */
package app.ixlenix

internal data class IxleNixOverlayLoaderExit(
    val startPhotonAlpha: Float,
    val startBackgroundProgress: Float,
    val targetPhotonAlpha: Float,
    val targetBackgroundProgress: Float,
)
