/*
 * Wraps the given context with ThemedContextFactory before the FrameLayout is built, so the avatar
 * layout inflated into this view resolves its styles against that themed context.
 */
package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.gestures.snapping.f
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.utils.ThemedContextFactory
import ru.vk.store.tv.R

internal class VkAuthUserAvatarView(ctx: Context, attrs: AttributeSet?) :
    FrameLayout(ThemedContextFactory.create(ctx), attrs) {

    init {
        // Software layer type makes this view and its children render into a software bitmap
        // instead of a hardware layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        LayoutInflater.from(context).inflate(R.layout.vk_user_avatar_item, this)
        val placeholder = findViewById<VKPlaceholderView>(R.id.user_avatar_placeholder)
        // Construction never completes normally past this point
        f.r()
        throw NullPointerException()
    }
}
