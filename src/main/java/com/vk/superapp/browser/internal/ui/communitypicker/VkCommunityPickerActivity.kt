/*
 * Superapp activity whose onCreate and styleOverride each run an ActivityChecks call and then
 * throw NullPointerException. Its companion initializer reads SetHolder.items and then throws as
 * well.
 */
package com.vk.superapp.browser.internal.ui.communitypicker

import android.os.Bundle
import app.device.SetHolder
import base.BaseSuperappActivity
import checks.ActivityChecks

class VkCommunityPickerActivity : BaseSuperappActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityChecks.checkCreate()
        throw NullPointerException()
    }

    override fun styleOverride(): Boolean? {
        ActivityChecks.checkState()
        throw NullPointerException()
    }

    companion object {
        init {
            val items = SetHolder.items
            throw NullPointerException()
        }
    }
}
