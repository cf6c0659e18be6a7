/*
 * Applies system bar states by wrapping the activity's single root view in a SystemBarsContainer
 * that paints the bar colors itself, and unwraps it again on removal. applyBarsState first checks
 * that the next settings ask for any work. It then swaps the container in and requests new insets
 * when a safe-area flag flips. After that it updates or clears each bar color by comparing the
 * previous and next states. Full screen changes go through notifyStateChange, whose callback sets
 * the light appearance and records the first value in savedLightAppearance, which removeBarsState
 * uses and then resets.
 */
package app.systembars

import android.app.Activity
import android.content.res.Configuration
import android.view.ViewGroup
import app.device.SetHolder
import b5.j1_2

class CustomSystemBarsDecorator(private val activity: Activity) : BaseSystemBarsController(TAG) {

  /**
   * One container per decorator, created on first access; the when in applyBarsState matches the
   * root view against this instance to tell its own wrapper apart from another container.
   */
  private val contentLayout by lazy { SystemBarsContainer(context = activity) }

  /**
   * Lazy, so the decor view is first read only when applyAppearance runs.
   */
  private val insetsController by lazy { j1_2(activity.window.decorView) }

  /**
   * Null until the first visibility callback, then holds the inverse of the value that callback
   * received; removeBarsState applies it and resets it to null.
   */
  private var savedLightAppearance: Boolean? = null

  override fun applyBarsState(
    prevSystemBarsState: SystemBarsState,
    nextSystemBarsState: SystemBarsState,
  ) {
    val nextSystemBarsSettings = nextSystemBarsState.systemBarsSettings
    val applyNextStatusBarSafeAreaInsets = nextSystemBarsSettings.applyStatusBarSafeAreaInsets
    val nextFullScreenModeSupported = nextSystemBarsSettings.fullScreenModeSupported
    val applyNextNavigationBarConfig = nextSystemBarsSettings.applyNavigationBarConfig
    val applyNextStatusBarConfig = nextSystemBarsSettings.applyStatusBarConfig
    val applyNextNavigationBarSafeAreaInsets = nextSystemBarsSettings.applyNavigationBarSafeAreaInsets

    // True when at least one setting asks for work; with all five false the exception below stops
    // before the view tree is touched.
    val applyBarsConfigs = applyNextStatusBarSafeAreaInsets ||
      applyNextNavigationBarSafeAreaInsets ||
      applyNextStatusBarConfig ||
      applyNextNavigationBarConfig ||
      nextFullScreenModeSupported

    if (!applyBarsConfigs) {
      throw SystemBarsException.ApplyException { "System bars state application is not required: $nextSystemBarsState" }
    }

    // Requires android.R.id.content to hold exactly one child; zero or several children are
    // treated the same as a missing content view.
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)?.takeIf { it.childCount == 1 }

    if (contentView == null) {
      throw SystemBarsException.ApplyException({ "Cannot find the activity content view" }, false)
    } else {
      val rootView = contentView.getChildAt(0)
      val originalLayoutParams = rootView.layoutParams

      // There are three cases. A plain root is wrapped in this decorator's container. If this
      // container is already the root, it only re-attaches content when that was cleared. Any
      // other SystemBarsContainer hands its content over and is replaced by this one.
      when (rootView) {
        !is SystemBarsContainer -> {
          // The root must leave its parent before the container can adopt it, since a view has
          // only one parent.
          contentView.removeView(rootView)

          contentLayout.attachContent(content = rootView)
          // Reuses the root's original layout params so the container takes the slot the root had.
          contentView.addView(contentLayout, originalLayoutParams)
        }
        contentLayout -> {
          if (contentLayout.content == null) {
            contentLayout.attachContent(content = rootView)
          }
        }
        else -> {
          // Read before clearContent so the content survives the clear; a null value makes the !!
          // below throw.
          val currentContent = rootView.content
          rootView.clearContent()

          contentLayout.attachContent(content = currentContent!!)

          contentView.removeView(rootView)
          contentView.addView(contentLayout, originalLayoutParams)
        }
      }
    }

    val prevSystemBarsSettings = prevSystemBarsState.systemBarsSettings
    val prevStatusBarSafeAreaInsetsEnabled = prevSystemBarsSettings.applyStatusBarSafeAreaInsets
    val prevNavigationBarSafeAreaInsetsEnabled = prevSystemBarsSettings.applyNavigationBarSafeAreaInsets

    // Insets are requested again only when a safe-area flag changes, e.g. status insets going from
    // false to true; unchanged flags leave the current insets alone.
    if (prevStatusBarSafeAreaInsetsEnabled != applyNextStatusBarSafeAreaInsets ||
      prevNavigationBarSafeAreaInsetsEnabled != applyNextNavigationBarSafeAreaInsets
    ) {
      contentLayout.requestApplyInsets()
    }

    val prevStatusBarConfig = prevSystemBarsState.statusBarConfig
    val nextStatusBarConfig = nextSystemBarsState.statusBarConfig

    // A bar counts as enabled only if its config setting is on and full screen is not active, so
    // entering active full screen turns this flag off even with the setting on.
    val prevStatusBarConfigEnabled = prevSystemBarsSettings.applyStatusBarConfig &&
      !prevSystemBarsState.isFullScreenActive()
    val nextStatusBarConfigEnabled = applyNextStatusBarConfig &&
      !nextSystemBarsState.isFullScreenActive()

    val applyAllowedStatusConfig: (SystemBarConfig) -> Unit = {
      contentLayout.updateStatusBarColor(it)
    }

    val clearStatusBarColor: () -> Unit = {
      contentLayout.clearStatusBarColor()
    }

    when {
      // Status bar disabled
      prevStatusBarConfigEnabled && !nextStatusBarConfigEnabled -> clearStatusBarColor()
      // The disable cases are checked first. For example, going from enabled into active full
      // screen clears the color even though nextStatusBarConfig is set. This case covers a config
      // being removed while the enabled flag did not drop.
      nextStatusBarConfig == null && prevStatusBarConfig != null -> clearStatusBarColor()

      // Status bar enabled
      nextStatusBarConfig != null -> when {
        // All three inner branches call updateStatusBarColor with the next config, so the color is
        // applied whenever it exists and is enabled; a config disabled both before and after is
        // left alone.
        !prevStatusBarConfigEnabled && nextStatusBarConfigEnabled -> applyAllowedStatusConfig(nextStatusBarConfig)
        prevStatusBarConfig == null && nextStatusBarConfigEnabled -> applyAllowedStatusConfig(nextStatusBarConfig)
        nextStatusBarConfigEnabled -> contentLayout.updateStatusBarColor(nextStatusBarConfig)
      }
    }

    val prevNavigationBarConfig = prevSystemBarsState.navigationBarConfig
    val nextNavigationBarConfig = nextSystemBarsState.navigationBarConfig

    // The navigation bar follows the same enable rule and the same case order as the status bar
    // above.
    val prevNavigationBarConfigEnabled = prevSystemBarsSettings.applyNavigationBarConfig &&
      !prevSystemBarsState.isFullScreenActive()
    val nextNavigationBarConfigEnabled = applyNextNavigationBarConfig &&
      !nextSystemBarsState.isFullScreenActive()

    val applyAllowedNavigationConfig: (SystemBarConfig) -> Unit = {
      contentLayout.updateNavigationBarColor(it)
    }

    val clearNavigationBarColor: () -> Unit = {
      contentLayout.clearNavigationBarColor()
    }

    when {
      // Navigation bar disabled
      prevNavigationBarConfigEnabled && !nextNavigationBarConfigEnabled -> clearNavigationBarColor()
      nextNavigationBarConfig == null && prevNavigationBarConfig != null -> clearNavigationBarColor()

      // Navigation bar enabled
      nextNavigationBarConfig != null -> when {
        !prevNavigationBarConfigEnabled && nextNavigationBarConfigEnabled -> applyAllowedNavigationConfig(nextNavigationBarConfig)
        prevNavigationBarConfig == null && nextNavigationBarConfigEnabled -> applyAllowedNavigationConfig(nextNavigationBarConfig)
        nextNavigationBarConfigEnabled -> contentLayout.updateNavigationBarColor(nextNavigationBarConfig)
      }
    }

    // The callback's Boolean goes to applyAppearance as the light flag; only the first call stores
    // its inverse, so later calls do not overwrite savedLightAppearance.
    notifyStateChange(
      prevFullScreenMode = prevSystemBarsState.fullScreenMode,
      nextFullScreenMode = nextSystemBarsState.fullScreenMode,
      prevFullScreenModeSupported = prevSystemBarsSettings.fullScreenModeSupported,
      nextFullScreenModeSupported = nextFullScreenModeSupported,
      visibilityAction = {
        if (savedLightAppearance == null) savedLightAppearance = !it
        applyAppearance(it)
      },
    )
  }

  /**
   * Undoes the wrapping. It needs the same single-child content view and a SystemBarsContainer
   * root that holds content. Otherwise it throws RemoveException and leaves savedLightAppearance
   * unchanged.
   */
  override fun removeBarsState(prevSystemBarsState: SystemBarsState) {
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)?.takeIf { it.childCount == 1 }

    if (contentView == null) {
      throw SystemBarsException.RemoveException { "Cannot find the activity content view" }
    }

    val rootView = contentView.getChildAt(0)

    when (rootView) {
      !is SystemBarsContainer -> throw SystemBarsException.RemoveException { "Unsupported content layout" }
      else -> {
        val content = rootView.content ?: throw SystemBarsException.RemoveException { "Missing content layout" }
        // Read before clearContent so the content is re-added to the content view with the params
        // it had inside the container.
        val originalLayoutParams = content.layoutParams

        rootView.clearContent()

        contentView.removeView(rootView)
        contentView.addView(content, originalLayoutParams)

        // Applies the saved flag only when it differs from whether full screen was active: saved
        // true with full screen inactive calls applyAppearance(true), while saved true with full
        // screen active does nothing.
        savedLightAppearance
          ?.takeIf { it != prevSystemBarsState.isFullScreenActive() }
          ?.let(::applyAppearance)
      }
    }

    // Reached only when nothing above threw, so the next cycle records a fresh value.
    savedLightAppearance = null
  }

  /**
   * Passes 2 for a light appearance or 1 otherwise, then chooses calls by appearance, portrait
   * orientation and SetHolder.shouldShowStatusBar; only the light portrait case with
   * shouldShowStatusBar true makes two calls.
   */
  fun applyAppearance(isAppearanceLight: Boolean) {
    insetsController.a.g(if (isAppearanceLight) 2 else 1)

    when {
      isAppearanceLight && activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
        when {
          SetHolder.shouldShowStatusBar(activity) -> {
            insetsController.d(1)
            insetsController.a(2)
          }
          else -> {
            insetsController.a(519)
          }
        }
      }
      isAppearanceLight -> insetsController.a(519)
      else -> insetsController.d(519)
    }
  }

  private companion object {

    const val TAG = "CustomSystemBarsDecorator"
  }
}
