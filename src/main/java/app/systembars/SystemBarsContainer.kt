/*
 * A FrameLayout that holds one content view plus coloured protection overlays for the status and
 * navigation bars, and pads the content according to window insets. The inset listener set up in
 * init sizes the overlays. It then pads the content by its original padding plus the insets chosen
 * by the two safe-area flags, and returns the insets reduced by the amount applied. The apply and
 * update methods create an overlay when a colour is first given, request a new inset pass and set
 * light-bar appearance. The clear and remove methods take these changes back.
 */
package app.systembars

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

@SuppressLint("ViewConstructor")
class SystemBarsContainer(
    ctx: Context,
    window: Window,
    private val statusBarSafeAreaFlag: () -> Boolean,
    private val navigationBarSafeAreaFlag: () -> Boolean
) : FrameLayout(ctx) {

    /**
     * The single hosted view, added at index 0. It is null until attachContent is called and again
     * after clearContent.
     */
    private var content: View? = null
    private var statusBarOverlay: ProtectionLayer? = null
    private var navigationBarOverlay: ProtectionLayers? = null
    /**
     * The content's own padding as it was when attached. It is the base that inset padding is
     * added to, and clearContent restores it.
     */
    private var systemInsets: Insets = Insets.of(0, 0, 0, 0)
    /**
     * Lazy, so the insets controller is created only when an appearance flag is first set.
     */
    private val insetsControllerLazy = lazy { WindowInsetsControllerCompat(window, this) }

    init {
        // Runs on each insets dispatch, including those that requestApplyInsets triggers in the
        // config and remove methods.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> applyWindowInsets(this, insets) }
    }

    /**
     * The flags are read on each access, so a change takes effect on the next inset pass.
     */
    private val applyStatusBarSafeAreaInsets: Boolean
        get() = statusBarSafeAreaFlag()
    
    private val applyNavigationBarSafeAreaInsets: Boolean
        get() = navigationBarSafeAreaFlag()
    
    private val windowInsetsController: WindowInsetsControllerCompat
        get() = insetsControllerLazy.value

    companion object {
        /**
         * Example with only the status flag on: content with top padding 8 and a top status inset
         * of 24 gets top padding 32. The returned insets are reduced by that status inset. With
         * both flags off, the original padding is restored and the insets are returned unchanged.
         */
        fun applyWindowInsets(container: SystemBarsContainer, insets: WindowInsetsCompat): WindowInsetsCompat {
            // status bars together with the display cutout
            val statusBars = insets.getInsets(129)
            // Passes a full width, the top status inset as the height and Gravity.TOP to the
            // overlay's protection view.
            if (container.statusBarOverlay != null) {
                val statusBarOverlay = checkNotNull(container.statusBarOverlay)
                statusBarOverlay.protectionView.resize(ViewGroup.LayoutParams.MATCH_PARENT, statusBars.top, Gravity.TOP)
            }

            // navigation bars
            val navigationBars = insets.getInsets(2)
            if (container.navigationBarOverlay != null) {
                val navigationBarOverlay = checkNotNull(container.navigationBarOverlay)
                navigationBarOverlay.applyInsets(navigationBars)
            }

            // With neither flag set, padding goes back to the original values. This also undoes
            // any inset padding from an earlier pass.
            if (!container.applyStatusBarSafeAreaInsets && !container.applyNavigationBarSafeAreaInsets) {
                if (container.content != null) {
                    val currentContent = checkNotNull(container.content)
                    currentContent.setPadding(
                        container.systemInsets.left, 
                        container.systemInsets.top, 
                        container.systemInsets.right, 
                        container.systemInsets.bottom
                    )
                }
                return insets
            }

            val insetsApplied = if (container.applyStatusBarSafeAreaInsets && container.applyNavigationBarSafeAreaInsets) {
                // system bars together with the display cutout
                insets.getInsets(647)
            } else if (container.applyStatusBarSafeAreaInsets) {
                statusBars
            } else {
                navigationBars
            }

            val paddingLeft = container.systemInsets.left + insetsApplied.left
            val paddingTop = container.systemInsets.top + insetsApplied.top
            val paddingRight = container.systemInsets.right + insetsApplied.right
            val paddingBottom = container.systemInsets.bottom + insetsApplied.bottom
            if (container.content != null) {
                val currentContent = checkNotNull(container.content)
                currentContent.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }

            return insets.inset(insetsApplied)
        }
    }

    /**
     * Records the view's current padding as the base before storing it. A null view resets the
     * base to zero.
     */
    private fun setContent(view: View?) {
        systemInsets = if (view != null) {
            Insets.of(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        } else {
            Insets.of(0, 0, 0, 0)
        }
        content = view
    }

    fun getContent(): View? = content

    /**
     * Copies the view's fitsSystemWindows flag onto the container so clearContent can restore it.
     * The view's flag is then turned off whenever this container applies safe-area padding itself.
     * Index 0 makes the content draw before any other children.
     */
    fun attachContent(view: View) {
        setContent(view)
        fitsSystemWindows = view.fitsSystemWindows
        if (applyStatusBarSafeAreaInsets || applyNavigationBarSafeAreaInsets) {
            view.fitsSystemWindows = false
        }
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * With no overlay yet, a non-null colour creates one and a null colour leaves none. Once an
     * overlay exists, later calls only reattach its views. The inset request lets the listener
     * size them.
     */
    fun applyNavigationBarConfig(config: SystemBarConfig) {
        if (navigationBarOverlay == null) {
            val backgroundColor = config.color
            if (backgroundColor != null) {
                val color = checkNotNull(backgroundColor)
                navigationBarOverlay = ProtectionLayers(this, color)
            }
        } else {
            checkNotNull(navigationBarOverlay).attachProtectionViews()
        }

        requestApplyInsets()
        val appearanceLightNavigationBars = config.isAppearanceLightBar
        windowInsetsController.isAppearanceLightNavigationBars = appearanceLightNavigationBars
    }

    fun applyStatusBarConfig(config: SystemBarConfig) {
        if (statusBarOverlay == null) {
            val backgroundColor = config.color
            if (backgroundColor != null) {
                val color = checkNotNull(backgroundColor)
                statusBarOverlay = ProtectionLayer(this, color)
            }
        } else {
            checkNotNull(statusBarOverlay).attachProtectionView()
        }

        requestApplyInsets()
        val appearanceLightStatusBars = config.isAppearanceLightBar
        windowInsetsController.isAppearanceLightStatusBars = appearanceLightStatusBars
    }

    /**
     * Recolours the three existing protection views in place. With no overlay yet, it builds one
     * through applyNavigationBarConfig. A null colour changes only the light-bar appearance.
     */
    fun updateNavigationBarColor(config: SystemBarConfig) {
        val backgroundColor = config.color
        if (backgroundColor != null) {
            val color = checkNotNull(backgroundColor)

            if (navigationBarOverlay != null) {
                val overlay = checkNotNull(navigationBarOverlay)
                val startView = overlay.leftProtection
                val endView = overlay.rightProtection
                val bottomView = overlay.bottomProtection

                startView.setBackgroundColor(color)
                endView.setBackgroundColor(color)
                bottomView.setBackgroundColor(color)

                startView.invalidate()
                endView.invalidate()
                bottomView.invalidate()
            } else {
                applyNavigationBarConfig(config)
            }
        }

        val appearanceLightNavigationBars = config.isAppearanceLightBar
        windowInsetsController.isAppearanceLightNavigationBars = appearanceLightNavigationBars
    }

    /**
     * Works like updateNavigationBarColor, but recolours the single status protection view.
     */
    fun updateStatusBarColor(config: SystemBarConfig) {
        val backgroundColor = config.color
        if (backgroundColor != null) {
            val color = checkNotNull(backgroundColor)

            if (statusBarOverlay != null) {
                val protectionView = checkNotNull(statusBarOverlay).protectionView
                protectionView.setBackgroundColor(color)
                protectionView.invalidate()
            } else {
                applyStatusBarConfig(config)
            }
        }

        val appearanceLightStatusBars = config.isAppearanceLightBar
        windowInsetsController.isAppearanceLightStatusBars = appearanceLightStatusBars
    }

    /**
     * Puts back the view's original fitsSystemWindows flag and padding before removing it.
     * setContent(null) then resets the padding base to zero.
     */
    fun clearContent() {
        if (content != null) {
            val currentContent = checkNotNull(content)
            currentContent.fitsSystemWindows = fitsSystemWindows
            currentContent.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        }
        removeView(content)
        setContent(null)
    }

    /**
     * Each protection view is removed only while this container is still its parent, so calling
     * this again removes nothing more. The overlay object is kept, so a later
     * applyNavigationBarConfig reattaches its views. The navigation bar appearance is reset to
     * light.
     */
    fun removeBarOverlays() {
        if (navigationBarOverlay != null) {
            val overlay = checkNotNull(navigationBarOverlay)
            val container = overlay.container
            if (overlay.leftProtection.parent === container) {
                container.removeView(overlay.leftProtection)
            }
            if (overlay.rightProtection.parent === container) {
                container.removeView(overlay.rightProtection)
            }
            if (overlay.bottomProtection.parent === container) {
                container.removeView(overlay.bottomProtection)
            }
        }

        windowInsetsController.isAppearanceLightNavigationBars = true
        requestApplyInsets()
    }

    /**
     * Detaches the status protection view but keeps the overlay, so applyStatusBarConfig can
     * reattach it. The status bar appearance is reset to light.
     */
    fun removeStatusBarOverlay() {
        if (statusBarOverlay != null) {
            val overlay = checkNotNull(statusBarOverlay)
            overlay.contentLayout.removeView(overlay.protectionView)
        }

        windowInsetsController.isAppearanceLightStatusBars = true
        requestApplyInsets()
    }
}
