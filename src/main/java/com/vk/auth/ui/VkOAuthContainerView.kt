/*
 * Builds a vertical layout with a header text and an inner container, taking the header from the
 * first styled attribute or from a default string. Enabling or disabling the view also updates the
 * container and its direct children. Detaching from the window calls safeCall on any stored
 * subscription and drops it.
 */
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.device.SetHolder
import disposable.Disposable
import oauth.OAuthService
import ru.vk.store.tv.R
import styleable.StyleableAttrs
import subscriptions.safeCall
import theme.ThemeWrapper

class VkOAuthContainerView(ctx: Context, set: AttributeSet?) : LinearLayout(
    ThemeWrapper.wrap(
        ctx
    ), set, 0
) {
    @JvmField
    val container: LinearLayout

    @JvmField
    var oAuthServiceClickListener: ((OAuthService) -> Unit)? = null
    @JvmField
    var subscription: Disposable? = null

    companion object {
        init {
            SetHolder.items
            throw NullPointerException()
        }
    }

    init {
        setOrientation(LinearLayout.VERTICAL)

        val view = LayoutInflater.from(context).inflate(R.layout.vk_auth_oauth_container_layout, this, true)
        val textView = view.findViewById<TextView>(R.id.oauth_container_layout_header)
        container = view.findViewById(R.id.oauth_container_layout_container)

        val params = container.layoutParams as ViewGroup.MarginLayoutParams

        val array = context.obtainStyledAttributes(set, StyleableAttrs.oAuthContainer, 0, 0)
        val headerText: String
        try {
            // A missing header attribute falls back to the default string resource.
            headerText = array.getString(0)
                ?: context.getString(R.string.vk_connect_exteranl_login_header)
        } finally {
            array.recycle()
        }
        textView.text = headerText
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        container.isEnabled = enabled
        // Only direct children of the container are updated; deeper descendants keep their own
        // enabled state.
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isEnabled = enabled
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the reference after safeCall means a later detach has nothing to call.
        subscription?.safeCall()
        subscription = null
    }

    fun setOAuthServiceClickListener(listener: ((OAuthService) -> Unit)?) {
        oAuthServiceClickListener = listener
    }
}
