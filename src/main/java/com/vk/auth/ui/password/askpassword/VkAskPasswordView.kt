/*
 * A password-prompt view that finds its hosting activity through the context chain, builds a
 * presenter around it and sends password-field clicks to the presenter. setAskPasswordData stores
 * the data on the presenter and, for a SAT login with a user, fills the name and phone views.
 * While attached, the view keeps the presenter's callback registered with AuthCallbacks. On detach
 * it tracks a stat event chosen from the data type and the presenter's result, then removes the
 * callback, calls a() on the presenter's disposables, publishes the result on ValidationResultBus,
 * and finishes the host if the presenter's finishOnDetach flag is set.
 */
package com.vk.auth.ui.password.askpassword

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.ui.VkAuthPasswordView
import g0.Failures
import js.ThemedContexts
import app.billing.validation.ValidationCancelled
import app.billing.validation.ValidationEvents
import app.billing.validation.ValidationFailed
import app.billing.validation.ValidationResultBus
import app.billing.validation.ValidationSuccess
import app.billing.validation.ValidationTimeout
import app.ui6.AvatarPlaceholders
import auth.AuthCallbacks
import auth.AuthConfigHolder
import ru.vk.store.tv.R
import un.AskPasswordStatEvent
import un.AuthStats
import app.ui.helpers.ViewClickUtils
import app.ui.helpers.ViewExtensionsKt
import x5.k_2

open class VkAskPasswordView @Suppress("UNUSED_PARAMETER") constructor(
    ctx: Context,
    set: AttributeSet?
) :
    ConstraintLayout(
        ThemedContexts.wrap(ctx),
        set, 0
    ) {

    /**
     * Built in init from this view and the host activity; the detach path later reads its data,
     * result, callback, disposables and finishOnDetach flag.
     */
    val presenter: VkAskPasswordPresenter

    /**
     * Filled by setAskPasswordData from the user of a SAT login.
     */
    val nameView: TextView
    val phoneView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_ask_password_layout, this, true)

        // Walk up the context wrappers to the hosting activity.
        var current: Context = context
        // The loop stops at the first context that is a k_2 or that is not a ContextWrapper; for
        // example, a themed wrapper around the activity takes one step through baseContext before
        // it matches.
        var isHostActivity: Boolean
        while (true) {
            isHostActivity = current is k_2
            if (isHostActivity || current !is ContextWrapper) {
                break
            }
            current = current.baseContext
        }
        // When no k_2 is found, activity is null and !! throws, so this view can only be built
        // inside such a host; the host is also cast to ValidationEvents for the presenter.
        val activity: Activity? = if (isHostActivity) current as Activity else null
        val hostActivity = activity!! as k_2
        presenter = VkAskPasswordPresenter(
            context,
            this,
            hostActivity as ValidationEvents
        )

        nameView = findViewById(R.id.name)
        phoneView = findViewById(R.id.phone)
        val description = findViewById<TextView>(R.id.description)
        val error = findViewById<TextView>(R.id.error_view)
        val passwordContainer = findViewById<VkAuthPasswordView>(R.id.password_container)

        // A click on the password field goes straight to the presenter's onPasswordSubmit.
        ViewClickUtils.setClickListener(passwordContainer.passwordField) {
            presenter.onPasswordSubmit()
        }
        Failures.fail()
        throw NullPointerException()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach and removed on detach, so the callback is active only while the
        // view is in a window.
        AuthCallbacks.addCallback(presenter.callback)
    }

    override fun onDetachedFromWindow() {
        // Each data type maps the presenter's result to its own success or cancel event, and
        // results not listed track nothing. For example, ValidationFailed for a partial token
        // tracks nothing, while for a silent token it is counted as EXTEND_TOKEN_CANCELLED.
        val data = presenter.askPasswordData
        if (data is VkExtendPartialTokenData) {
            val result = presenter.result
            if (result is ValidationSuccess) {
                AuthStats.track { AskPasswordStatEvent.EXTEND_PARTIAL_TOKEN_SUCCESS }
            } else if (result is ValidationTimeout || result is ValidationCancelled) {
                AuthStats.track { AskPasswordStatEvent.EXTEND_TOKEN_CANCELLED }
            }
        } else if (data is VkExtendSilentTokenData) {
            val result = presenter.result
            if (result is ValidationSuccess) {
                AuthStats.track { AskPasswordStatEvent.EXTEND_SILENT_TOKEN_SUCCESS }
            } else if (result is ValidationFailed) {
                AuthStats.track { AskPasswordStatEvent.EXTEND_TOKEN_CANCELLED }
            }
        } else if (data is VkAskPasswordSATLoginData) {
            val result = presenter.result
            if (result is ValidationSuccess) {
                AuthStats.track { AskPasswordStatEvent.SAT_LOGIN_SUCCESS }
            } else if (result is ValidationCancelled) {
                AuthStats.track { AskPasswordStatEvent.SAT_LOGIN_CANCELLED }
            }
        } else if (data is VkAskPasswordEmailLoginData) {
            val result = presenter.result
            if (result is ValidationSuccess) {
                AuthStats.track { AskPasswordStatEvent.EMAIL_LOGIN_SUCCESS }
            } else if (result is ValidationCancelled) {
                AuthStats.track { AskPasswordStatEvent.EMAIL_LOGIN_CANCELLED }
            }
        }
        AuthCallbacks.removeCallback(presenter.callback)
        presenter.disposables.a()
        // The result is published on every detach, whatever the data type and whether or not a
        // stat was tracked above.
        ValidationResultBus.publish(presenter.result)
        // presenter.host is the activity found in init, so when it is VkAskPasswordActivity, its
        // overridden finish closes the screen 150 ms later.
        if (presenter.finishOnDetach) {
            presenter.host.finish()
        }
        super.onDetachedFromWindow()
    }

    open fun setAskPasswordData(askPasswordData: VkAskPasswordData) {
        val view = presenter.view
        // The data is stored on the presenter before any type check, so the detach path can read
        // it whichever branch runs here.
        presenter.askPasswordData = askPasswordData
        if (askPasswordData is VkExtendPartialTokenData) {
            val config = AuthConfigHolder.config
            throw NullPointerException()
        }
        if (askPasswordData is VkAskPasswordSATLoginData) {
            val user = askPasswordData.user
            if (user != null) {
                val fullName = user.fullName
                val phone = user.phone
                view.nameView.text = fullName
                // Asterisks in the phone are shown as middle dots (U+00B7), so "+7 *** 12" becomes
                // "+7 ··· 12"; a null phone leaves the text null.
                view.phoneView.text = phone?.replace('*', '\u00b7')
                val context = view.context
                AvatarPlaceholders.create(6, context)
                throw NullPointerException()
            }
        }
        ViewExtensionsKt.hide(null)
        throw NullPointerException()
    }

}
