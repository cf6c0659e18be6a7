/*
 * Two all-default states, and a full screen check that needs both the mode and its support.
 */
package app.systembars

internal val DEFAULT_STATE = SystemBarsState()

internal val EMPTY_STATE = SystemBarsState()

internal fun SystemBarsState.isFullScreenActive(): Boolean {
  return fullScreenMode && systemBarsSettings.fullScreenModeSupported
}
