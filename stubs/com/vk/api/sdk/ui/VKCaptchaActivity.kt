/*
 * STAND-IN for the VK SDK's captcha screen (com.vk.api.sdk.ui.VKCaptchaActivity; the maker's
 * sign-in SDK, not to be had). Only what the app's captcha listeners touch: the answer field
 * ([a]) and the SDK's request counter ([i]). It shows nothing of its own.
 */
package com.vk.api.sdk.ui

import android.app.Activity
import android.widget.EditText

open class VKCaptchaActivity : Activity() {
    /** The captcha answer's input field, set once the screen lays it out. */
    @JvmField
    var a: EditText? = null

    companion object {
        /** How many captcha screens this process opened. */
        @JvmField
        var i: Int = 0
    }
}
