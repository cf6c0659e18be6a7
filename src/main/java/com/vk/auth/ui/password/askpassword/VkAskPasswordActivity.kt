/*
 * An auth activity that reads its ask-password data from the launching intent and postpones its
 * own closing. Its finish posts a task that runs 150 ms later. That task calls the real finish,
 * walks a snapshot of the registered auth callbacks and turns off the exit animation. readIntent
 * must run before askPasswordData is read, because the property is lateinit.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Intent
import android.net.Uri
import android.os.Handler
import com.vk.auth.main.VkClientAuthActivity
import g0.Failures
import app.billing.validation.ValidationEvents
import util.VkLogger
import auth.AuthCallbacks
import auth.AuthConfigHolder
import auth.SignUpCallback

class VkAskPasswordActivity : VkClientAuthActivity(), ValidationEvents {

    companion object {

        @JvmStatic
        fun finishWithCallbacks(context: VkAskPasswordActivity) {
            context.superFinish()
            // The callbacks are copied with toList before iterating, so a callback that registers
            // or unregisters during the loop does not change the list being walked; any Throwable
            // is logged and the loop continues.
            AuthCallbacks.listeners.toList().forEach {
                try {
                    if (it is SignUpCallback) {
                        // Sign-up callbacks need no extra handling on close.
                    }
                } catch (e: Throwable) {
                    VkLogger.logError(e)
                }
            }
            // Passing 0 for both animations closes the activity with no transition.
            context.overridePendingTransition(0, 0)
        }
    }

    lateinit var askPasswordData: VkAskPasswordData

    private fun superFinish() {
        super.finish()
    }

    override fun finish() {
        // Handler() binds to the calling thread's looper, so finish must be called on a thread
        // that has one, normally the main thread.
        Handler().postDelayed({ finishWithCallbacks(this) }, 150L)
    }

    override fun readIntent(intent: Intent?) {
        super.readIntent(intent)
        val parcelableExtra: VkAskPasswordData? =
            intent?.getParcelableExtra("extra_extend_token_password_data")
        // A missing or null extra makes !! throw a NullPointerException here.
        askPasswordData = parcelableExtra!!
    }

    override fun getStatusBarColor(): Int {
        Failures.failWithResult()
        throw NullPointerException()
    }

    override fun setupTheme() {
        applyTheme()
        throw NullPointerException()
    }

    override fun onForgotPassword() {
        val data = askPasswordData
        Uri.Builder().scheme("https")
        AuthConfigHolder.currentConfig()
        throw NullPointerException()
    }
}
