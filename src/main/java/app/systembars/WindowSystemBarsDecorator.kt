/*
 * Applies system bar states directly to the activity window instead of wrapping views, and rejects
 * states that ask for safe-area insets. On the first apply it captures the window's current bar
 * colors, light flags and full screen look into cachedState. applyStates then sets or clears each
 * bar by comparing the previous and next states, and toggles immersive flags through
 * notifyStateChange. removeBarsState applies cachedState as the next state to restore that
 * capture, then drops it so the next apply captures again.
 */
package app.systembars

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import app.systembars.SystemBarConfig.Companion.withColorProvider
import b5.j1_2

class WindowSystemBarsDecorator(@JvmField val activity: Activity) : BaseSystemBarsController(TAG) {

  val window by lazy { activity.window }

  private val insetsController by lazy { j1_2(activity.window.decorView) }

  /**
   * Null until the first apply and again after removal; the navigation clear path reads it, so it
   * is set before applyStates runs.
   */
  @JvmField var cachedState: SystemBarsState? = null

  override fun applyBarsState(
    prevSystemBarsState: SystemBarsState,
    nextSystemBarsState: SystemBarsState,
  ) {
    val nextSystemBarsSettings = nextSystemBarsState.systemBarsSettings

    // Either safe-area flag is rejected before anything is captured or changed.
    if (nextSystemBarsSettings.applyStatusBarSafeAreaInsets ||
      nextSystemBarsSettings.applyNavigationBarSafeAreaInsets) {
      throw SystemBarsException.ApplyException { "Safe area insets are not supported: $nextSystemBarsState" }
    }

    if (cachedState == null) {
      with(window) {
        // Infix and binds tighter than !=, so each test masks one flag and then compares it with
        // zero.
        val isLayoutFullScreen = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0
        val flags = attributes.flags
        // For example, bar backgrounds drawn with status not translucent gives true; fullScreen
        // also needs the layout fullscreen flag on the decor view.
        val drawsOpaqueBarBackgrounds = flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS != 0 &&
          flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS == 0
        val fullScreen = isLayoutFullScreen && drawsOpaqueBarBackgrounds

        val initialStatusBarConfig = SystemBarConfig(
          color = statusBarColor,
          isAppearanceLightBar = insetsController.a.d(),
        )

        val initialNavigationBarConfig = SystemBarConfig(
          color = navigationBarColor,
          isAppearanceLightBar = insetsController.a.c(),
        )

        // The captured state keeps default settings, so restoring it follows whatever those
        // defaults enable.
        cachedState = SystemBarsState(
          fullScreenMode = fullScreen,
          statusBarConfig = initialStatusBarConfig,
          navigationBarConfig = initialNavigationBarConfig,
        )
      }
    }

    applyStates(prevSystemBarsState, nextSystemBarsState)
  }

  override fun removeBarsState(prevSystemBarsState: SystemBarsState) {
    cachedState?.let {
      // cachedState is cleared only after applyStates, since clearing the navigation bar reads it.
      applyStates(prevSystemBarsState, it)
    }

    cachedState = null
  }

  private fun applyStates(
    prevSystemBarsState: SystemBarsState,
    nextSystemBarsState: SystemBarsState,
  ) {
    // In active full screen the status config is copied with a transparent color but the same
    // light flag; otherwise the config is used as is, and null stays null. Navigation configs get
    // no such change.
    val prevStatusBarConfig = prevSystemBarsState.statusBarConfig
      .takeIf { prevSystemBarsState.isFullScreenActive() }
      ?.withColorProvider { Color.TRANSPARENT }
      ?: prevSystemBarsState.statusBarConfig

    val nextStatusBarConfig = nextSystemBarsState.statusBarConfig
      .takeIf { nextSystemBarsState.isFullScreenActive() }
      ?.withColorProvider { Color.TRANSPARENT }
      ?: nextSystemBarsState.statusBarConfig

    // Unlike the container decorator, enabled here ignores full screen; full screen only makes the
    // status color transparent.
    val prevStatusBarConfigEnabled = prevSystemBarsState.systemBarsSettings.applyStatusBarConfig
    val nextStatusBarConfigEnabled = nextSystemBarsState.systemBarsSettings.applyStatusBarConfig

    val applyAllowedStatusConfig: (SystemBarConfig) -> Unit = {
      WindowBarColors.applyStatusBarConfig(window, statusBarConfig = it)
    }

    // Clearing the status bar goes to the controller; the captured status color is not reapplied.
    val clearStatusBarColor: () -> Unit = {
      insetsController.l()
    }

    when {
      // Status bar disabled
      prevStatusBarConfigEnabled && !nextStatusBarConfigEnabled -> clearStatusBarColor()
      nextStatusBarConfig == null && prevStatusBarConfig != null -> clearStatusBarColor()

      // Status bar enabled
      nextStatusBarConfig != null -> when {
        // Each inner branch applies the next config, so it is written whenever it exists and is
        // enabled.
        !prevStatusBarConfigEnabled && nextStatusBarConfigEnabled -> applyAllowedStatusConfig(nextStatusBarConfig)
        prevStatusBarConfig == null && nextStatusBarConfigEnabled -> applyAllowedStatusConfig(nextStatusBarConfig)
        nextStatusBarConfigEnabled -> WindowBarColors.applyStatusBarConfig(window, statusBarConfig = nextStatusBarConfig)
      }
    }

    val prevNavigationBarConfig = prevSystemBarsState.navigationBarConfig
    val nextNavigationBarConfig = nextSystemBarsState.navigationBarConfig

    val prevNavigationBarConfigEnabled = prevSystemBarsState.systemBarsSettings.applyNavigationBarConfig
    val nextNavigationBarConfigEnabled = nextSystemBarsState.systemBarsSettings.applyNavigationBarConfig

    val applyAllowedNavigationConfig: (SystemBarConfig) -> Unit = {
      WindowBarColors.applyNavigationBarConfig(window, navigationBarConfig = it)
    }

    // Clearing the navigation bar reapplies the captured initial navigation config; with no
    // capture it does nothing.
    val clearNavigationBarColor: () -> Unit = {
      cachedState?.navigationBarConfig?.let(applyAllowedNavigationConfig)
    }

    when {
      // Navigation bar disabled
      prevNavigationBarConfigEnabled && !nextNavigationBarConfigEnabled -> clearNavigationBarColor()
      nextNavigationBarConfig == null && prevNavigationBarConfig != null -> clearNavigationBarColor()

      // Navigation bar enabled
      nextNavigationBarConfig != null -> when {
        !prevNavigationBarConfigEnabled && nextNavigationBarConfigEnabled -> applyAllowedNavigationConfig(nextNavigationBarConfig)
        prevNavigationBarConfig == null && nextNavigationBarConfigEnabled -> applyAllowedNavigationConfig(nextNavigationBarConfig)
        nextNavigationBarConfigEnabled -> WindowBarColors.applyNavigationBarConfig(window, navigationBarConfig = nextNavigationBarConfig)
      }
    }

    // The callback's Boolean picks the immersive full screen flag set when true, or only
    // LAYOUT_STABLE when false. Either way it replaces all earlier visibility flags on the decor
    // view.
    notifyStateChange(
      prevFullScreenMode = prevSystemBarsState.fullScreenMode,
      nextFullScreenMode = nextSystemBarsState.fullScreenMode,
      prevFullScreenModeSupported = prevSystemBarsState.systemBarsSettings.fullScreenModeSupported,
      nextFullScreenModeSupported = nextSystemBarsState.systemBarsSettings.fullScreenModeSupported,
      visibilityAction = {
        val systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
          View.SYSTEM_UI_FLAG_FULLSCREEN or
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        when {
          it -> window.decorView.systemUiVisibility = systemUiVisibility
          else -> window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
      },
    )
  }

  private companion object {

    const val TAG = "WindowSystemBarsDecorator"
  }
}
