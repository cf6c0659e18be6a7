/*
 * Fragment host activity for the identity flow. Its create and style hooks run an ActivityChecks
 * call and then throw, while back presses are first offered to the current fragment.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.os.Bundle
import app.progress.FragmentHostActivity
import checks.ActivityChecks
import navigation.BackPressHandler

open class VkIdentityActivity : FragmentHostActivity() {
    final override fun hostStyleOverride(): Boolean? {
        ActivityChecks.checkState()
        throw NullPointerException()
    }

    final override fun shouldApplyHostStyle(): Boolean = backEnabled

    val backEnabled: Boolean = true

    final override fun onCreate(savedInstanceState: Bundle?) {
        ActivityChecks.checkCreate()
        throw NullPointerException()
    }

    @Deprecated("Deprecated in Java")
    final override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(0)
        // If the fragment found under id 0 handles the press, the default back behaviour is
        // skipped.
        if (fragment is BackPressHandler && fragment.handleBackPress()) return
        super.onBackPressed()
    }
}
