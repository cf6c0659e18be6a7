/*
 * Holds the button mode and interaction flags, which the motion controller reads and resets.
 */
package app.ui.ixlenix

import com.vk.core.view.components.button.VkButton

class ButtonMotionConfig {
    var mode: VkButton.Mode? = null
    var startTime: Long? = null
    var pressed: Boolean = false
    var focused: Boolean = false
}
