/*
 * Wraps an avatar stack view in a frame and drives it from a size and an optional counter read
 * from XML. Setting size calls applySize, which pushes that size's dimensions and counter font
 * into the avatar view and reports whether the avatar diameter changed; only then is the view
 * refreshed.
 */
package com.vk.core.view.components.userstack

import android.content.Context
import android.util.AttributeSet
import android.util.SizeF
import android.widget.FrameLayout
import android.widget.LinearLayout
import avatars.AvatarStackView
import avatars.UserStackAvatar
import ru.vk.store.tv.R
import app.ui.helpers.ContextUtils

class VkMiniUserStack(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Declared before size and init, so the avatar view exists when init assigns size and the
     * setter calls applySize.
     */
    val userStackView = AvatarStackView(context).also {
        it.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            0f,
        )
        addView(it)
    }

    var counter: Int?
        get() = userStackView.counter
        set(value) { userStackView.counter = value }

    var size: VkUserStack.Size = VkUserStack.Size.Medium
        set(value) {
            field = value
            val update = applySize()
            if (update) {
                userStackView.refresh()
            }
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VkUserStack)
        // getOrNull keeps the current size when the stored index is outside the enum.
        size = VkUserStack.Size.values().getOrNull(array.getInt(R.styleable.VkUserStack_size, 1))
            ?: size
        // An absent attribute leaves counter null rather than 0.
        counter = if (array.hasValue(R.styleable.VkUserStack_counter)) {
            array.getInt(R.styleable.VkUserStack_counter, 0)
        } else null
        array.recycle()
        applySize()
    }

    /**
     * @return true, if size has been changed
     */
    fun applySize(): Boolean {
        val size = size
        var wasRecalculated = false
        with(userStackView) {
            // Compares before assigning: going from Medium to Large, 24 differs from 32, so the
            // result is true.
            wasRecalculated = !(avatarSize == UserStackDimens.getAvatarSize(this@VkMiniUserStack.size, context))
            avatarSize = UserStackDimens.getAvatarSize(size, context)
            cutoutDiameter = UserStackDimens.getCutoutDiameter(size, context)
            // The step is stored as a negative x offset, e.g. -29 for Large.
            avatarOffset = SizeF(-1 * UserStackDimens.getAvatarOffset(size, context), 0f)
            counterFont =
                ContextUtils.resolveThemeResourceId(UserStackDimens.getCounterTextStyle(size, context), context)
        }
        return wasRecalculated
    }

    fun setAvatars(userStackAvatars: List<UserStackAvatar>) {
        userStackView.setAvatars(userStackAvatars)
    }
}
