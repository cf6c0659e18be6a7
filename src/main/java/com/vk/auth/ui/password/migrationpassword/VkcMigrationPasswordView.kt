/*
 * Shows a password-entry screen for migration and implements AskPasswordViewContract, handing its
 * logic to an AskPasswordPresenter. Construction inflates the layout, creates the presenter
 * against the hosting AskPasswordActivity and wires the password input to a PasswordTextCallback.
 * setAskPasswordData passes data to the presenter and can rewrite the description text. The
 * presenter's auth callback is registered on attach, and the presenter is detached on detach, so
 * auth events reach this view only while it is attached to a window.
 */
package com.vk.auth.ui.password.migrationpassword

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.foundation.gestures.snapping.f
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.commonerror.delegate.CommonErrorDelegate
import com.vk.auth.commonerror.delegate.CommonErrorHandler
import com.vk.auth.commonerror.delegate.DefaultCommonErrorDelegate
import com.vk.auth.main.AuthCallbacks
import com.vk.auth.main.AuthMain
import com.vk.auth.ui.PasswordInputListener
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.password.askpassword.AskPasswordActivity
import com.vk.auth.ui.password.askpassword.AskPasswordPresenter
import com.vk.auth.ui.password.askpassword.AskPasswordViewContract
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.ui.password.askpassword.VkAskPasswordForLoginData
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.addInputListener
import com.vk.core.extensions.findActivity
import com.vk.core.extensions.resolveColor
import com.vk.superapp.utils.ThemedContextFactory
import ru.vk.store.tv.R

internal class VkcMigrationPasswordView(ctx: Context, attrs: AttributeSet?) :
    ConstraintLayout(ThemedContextFactory.create(ctx), attrs), AskPasswordViewContract {

    private val presenter: AskPasswordPresenter
    private val nameView: TextView
    private val phoneView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_ok_to_vkc_ask_password_layout, this, true)
        // findActivity must return an AskPasswordActivity. A null result fails the !! and any
        // other activity type fails the cast, so this view can only be hosted inside that
        // activity.
        presenter = AskPasswordPresenter(context, this, context.findActivity()!! as AskPasswordActivity)
        nameView = findViewById(R.id.name)
        phoneView = findViewById(R.id.phone)
        findViewById<TextView>(R.id.error_view)
        with(findViewById<VkAuthPasswordView>(R.id.password_container)) {
            val callback = PasswordTextCallback(this@VkcMigrationPasswordView)
            passwordInput.addInputListener(PasswordInputListener(callback))
        }
    }
    /**
     * A new DefaultCommonErrorDelegate with a fresh CommonErrorHandler is built on every read of
     * this property, so no instance is shared between callers.
     */
    override val commonErrorDelegate: CommonErrorDelegate
        get() = DefaultCommonErrorDelegate(context, CommonErrorHandler())

    override fun clearPassword() {
        // no-op
    }

    override fun showUserInfo(name: String?, phone: String?) {
        nameView.text = name
        // Masked characters in the phone are shown as middle dots, so "+7 ***" becomes "+7 ···". A
        // null phone sets the text to null.
        phoneView.text = phone?.replace('*', '·')
        AuthUtils.hideKeyboard(context, 6)
    }

    fun setAskPasswordData(askPasswordData: VkAskPasswordData) {
        presenter.setAskPasswordData(askPasswordData)
        // Only login data without a user gets the custom description. Any other data leaves the
        // layout's description text unchanged.
        if (askPasswordData is VkAskPasswordForLoginData && askPasswordData.user == null) {
            val email = context.getString(R.string.vk_connect_ask_password_by_email, askPasswordData.login)
            val index = email.indexOf(askPasswordData.login)
            val spannableString = SpannableString(email)
            spannableString.setSpan(
                ForegroundColorSpan(context.resolveColor(R.attr.vk_text_primary)),
                index,
                index + askPasswordData.login.length,
                0
            )
            // The safe call skips setting the text when the layout has no description view.
            findViewById<TextView>(R.id.description)?.text = spannableString
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Ensures AuthMain is initialized before the callback is registered
        AuthMain.lazyInstance
        // The callback is registered on every attach and is paired with presenter.onDetach when
        // the view detaches.
        AuthCallbacks.addCallback(presenter.authCallback)
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before super runs, which reverses the attach order, where
        // super runs first.
        presenter.onDetach()
        super.onDetachedFromWindow()
    }
}
