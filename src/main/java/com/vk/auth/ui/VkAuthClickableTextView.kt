/*
 * VkAuthTextView with the default text view style that accessibility services announce as a
 * Button.
 */
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class VkAuthClickableTextView(context: Context, attr: AttributeSet?) : VkAuthTextView(context, attr, android.R.attr.textViewStyle) {
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
