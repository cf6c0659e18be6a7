/*
 * Inflates a layout resource with this RecyclerView as the root when constructed, so the inflated
 * content is attached directly to it.
 */
package com.vk.auth.ui.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import ru.vk.store.tv.R

class UserCarouselView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.vk_auth_user_carousel_view, this)
    }

    fun setConfiguring(value: Boolean) {
        // The adapter is never initialized, so this always fails.
        throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized")
    }

}
