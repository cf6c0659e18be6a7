/*
 * Flags for system-bar handling. The config flags and the navigation safe-area flag default to the
 * status safe-area flag, so SystemBarsSettings(true) turns on the first four. Full-screen support
 * defaults to false.
 */
package app.systembars

data class SystemBarsSettings(
    val applyStatusBarSafeAreaInsets: Boolean = false,
    val applyStatusBarConfig: Boolean = applyStatusBarSafeAreaInsets,
    val applyNavigationBarSafeAreaInsets: Boolean = applyStatusBarSafeAreaInsets,
    val applyNavigationBarConfig: Boolean = applyStatusBarSafeAreaInsets,
    val fullScreenModeSupported: Boolean = false
)
