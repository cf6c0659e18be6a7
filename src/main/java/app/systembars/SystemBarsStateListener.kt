package app.systembars

/**
 * Provides system bars state changes notification.
 */
fun interface SystemBarsStateListener {

  /**
   * Tells the listener that the system bars state has changed.
   */
  fun onSystemBarsChanged(
    prevSystemBarsState: SystemBarsState,
    nextSystemBarsState: SystemBarsState,
  )
}
