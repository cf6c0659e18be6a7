/*
 * Writes a bar config straight to the window. A non-null color is set on the window, and the light
 * flag goes to a controller whose implementation is chosen by SDK level.
 */
package app.systembars

import android.os.Build
import android.view.Window
import b5.b0_2
import b5.j1_2

internal object WindowBarColors {

  /**
   * A new controller is built on every call, picked by the thresholds 35 and 30; e.g. SDK 33 takes
   * the d_2 variant.
   */
  private fun insetsControllerImpl(window: Window) = run {
    val softwareKeyboardController = b0_2(window.decorView)
    val sdkInt = Build.VERSION.SDK_INT

    when {
      sdkInt >= 35 -> j1_2.f_2(window, softwareKeyboardController)
      sdkInt >= 30 -> j1_2.d_2(window, softwareKeyboardController)
      else -> j1_2.c_2(window, softwareKeyboardController)
    }
  }

  fun applyStatusBarConfig(window: Window, statusBarConfig: SystemBarConfig) {
    statusBarConfig.color?.let(window::setStatusBarColor)

    insetsControllerImpl(window).f(statusBarConfig.isAppearanceLightBar)
  }

  fun applyNavigationBarConfig(window: Window, navigationBarConfig: SystemBarConfig) {
    navigationBarConfig.color?.let(window::setNavigationBarColor)

    insetsControllerImpl(window).e(navigationBarConfig.isAppearanceLightBar)
  }
}
