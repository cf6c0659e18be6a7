/*
 * Superapp activity for shortcuts. shouldApplyStyle returns true through the fixed shortcutEnabled
 * flag, and onCreate and styleOverride each run an ActivityChecks call before throwing.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.os.Bundle
import base.BaseSuperappActivity
import checks.ActivityChecks

class ShortcutActivity : BaseSuperappActivity() {
    override fun shouldApplyStyle(): Boolean = shortcutEnabled

    val shortcutEnabled: Boolean = true

    override fun styleOverride(): Boolean? {
        ActivityChecks.checkState()
        throw NullPointerException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityChecks.checkCreate()
        throw NullPointerException()
    }

    override fun onDestroy() {
        // The base onDestroy completes before the exception is thrown.
        super.onDestroy()
        throw UninitializedPropertyAccessException("lateinit property presenter has not been initialized")
    }
}
