/*
 * Start and target base-layer values used to blend frames during OnClick.
 */
package app.ui.ixlenix

data class IxleNixOverlayLoaderExit(
    val startPhotonAlpha: Float,
    val startBackgroundProgress: Float,
    val targetPhotonAlpha: Float,
    val targetBackgroundProgress: Float,
)
