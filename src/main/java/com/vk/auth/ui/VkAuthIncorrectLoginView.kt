/*
 * Vertical layout inflated from a fixed resource with title and subtitle views, holding an
 * optional reset callback. The callback is stored through setResetClickListener or the public
 * field.
 */
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.device.SetHolder
import ru.vk.store.tv.R

class VkAuthIncorrectLoginView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Nullable until a listener is set; exposed as a plain Java field.
     */
    @JvmField
    var resetClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // The layout inflates into this view, so the findViewById calls below search its children.
        inflate(context, R.layout.vk_auth_incorrect_login_view, this)

        val title: TextView = findViewById(R.id.login_error_title)
        val subTitle: TextView = findViewById(R.id.login_error_subtitle)
        val filterList = SetHolder.items
        throw NullPointerException()
    }

    fun setResetClickListener(listener: () -> Unit) {
        this.resetClickListener = listener
    }
}
