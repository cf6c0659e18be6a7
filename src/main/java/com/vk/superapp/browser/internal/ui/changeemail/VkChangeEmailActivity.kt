package com.vk.superapp.browser.internal.ui.changeemail

import android.os.Bundle
import com.vk.superapp.browser.ui.VkBrowserActivity

class VkChangeEmailActivity : VkBrowserActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // May finish the activity before it is created
        checkLaunchConditions()
        // Checked before super.onCreate; the framework still requires super.onCreate to be called
        // even for an activity that is already finishing.
        if (isFinishing) {
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
    }
}
