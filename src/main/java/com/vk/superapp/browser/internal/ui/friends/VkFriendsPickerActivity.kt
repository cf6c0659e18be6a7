/*
 * Superapp activity for picking friends. onCreate and styleOverride each run an ActivityChecks
 * call and then throw. shouldApplyStyle returns true through the fixed multiSelectEnabled flag,
 * and onCreateOptionsMenu always reports the menu as shown.
 */
package com.vk.superapp.browser.internal.ui.friends

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import base.BaseSuperappActivity
import checks.ActivityChecks
import ru.vk.store.tv.R

class VkFriendsPickerActivity : BaseSuperappActivity() {

    override fun shouldApplyStyle(): Boolean = multiSelectEnabled

    val multiSelectEnabled: Boolean = true

    override fun styleOverride(): Boolean? {
        ActivityChecks.checkState()
        throw NullPointerException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityChecks.checkCreate()
        throw NullPointerException()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the search item leaves the default path; every other item id falls through to the
        // base class handler.
        if (id == R.id.action_search) {
            throw UninitializedPropertyAccessException("lateinit property toolbar has not been initialized")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        throw UninitializedPropertyAccessException("lateinit property presenter has not been initialized")
    }
}
