/*
 * Immutable snapshot of full screen mode, both bar configs and bar settings.
 */
package app.systembars

data class SystemBarsState(

  val fullScreenMode: Boolean = false,

  val statusBarConfig: SystemBarConfig? = null,

  val navigationBarConfig: SystemBarConfig? = null,

  val systemBarsSettings: SystemBarsSettings = SystemBarsSettings(),
)
