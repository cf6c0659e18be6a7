package com.vk.superapp.browser.internal.ui.changeemail

import android.os.Bundle
import com.vk.superapp.browser.ui.VkBrowserActivity

class VkChangeEmailActivity : VkBrowserActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // May finish the activity before it is created
        checkLaunchConditions()
        // Checked before super.onCreate, so an activity that is already finishing never sets up
        // the browser.
        if (isFinishing) {
            return
        }
        super.onCreate(savedInstanceState)
    }
}
