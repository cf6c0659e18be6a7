package app.popup

import android.view.WindowManager
import androidx.compose.runtime.Immutable
import androidx.compose.ui.window.SecureFlagPolicy

/**
 * Properties that can be used to customize the behavior of a popup.
 *
 * @param focusable Indicates if the popup can grab focus.
 * @param inheritSecurePolicy Policy for the secure flag of the popup window.
 * @param clippingEnabled When false, the popup window is not limited to the screen bounds.
 */
@Immutable
class PopupProperties(
    focusable: Boolean,
    inheritSecurePolicy: SecureFlagPolicy,
    clippingEnabled: Boolean,
) {
    /**
     * The window flags derived from the constructor parameters.
     */
    @JvmField
    val flags: Int

    /**
     * Outside touches are always watched. FLAG_NOT_FOCUSABLE is added only when focusable is
     * false.
     */
    init {
        var flags = if (focusable) {
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        } else {
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        // Only SecureOn adds FLAG_SECURE here. Inherit is kept in inheritSecurePolicy instead, and
        // any other policy adds no flag.
        if (inheritSecurePolicy == SecureFlagPolicy.SecureOn) {
            flags = flags or WindowManager.LayoutParams.FLAG_SECURE
        }
        // With clipping off, the window may extend past the screen. Example: focusable, SecureOn
        // and no clipping give WATCH_OUTSIDE_TOUCH | SECURE | LAYOUT_NO_LIMITS.
        if (!clippingEnabled) {
            flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }
        this.flags = flags
    }

    /**
     * Whether the secure flag from the parent should be inherited by the popup.
     */
    val inheritSecurePolicy: Boolean = inheritSecurePolicy == SecureFlagPolicy.Inherit

    val touchable: Boolean = true

    /**
     * Indicates whether the popup should dismiss when touching outside of its bounds.
     */
    val dismissOnClickOutside: Boolean = true

    val clippingEnabled: Boolean = clippingEnabled

    /**
     * The window type of the popup.
     */
    val windowType: Int = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL

    /**
     * Compares the derived flags, not the constructor arguments, so different inputs that yield
     * the same flags and policy are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupProperties) return false
        if (flags != other.flags) return false
        if (inheritSecurePolicy != other.inheritSecurePolicy) return false
        if (touchable != other.touchable) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (clippingEnabled != other.clippingEnabled) return false
        if (windowType != other.windowType) return false
        return true
    }

    /**
     * Mixes every field that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = flags
        result = 31 * result + inheritSecurePolicy.hashCode()
        result = 31 * result + touchable.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + clippingEnabled.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + windowType
        return 31 * result
    }
}
