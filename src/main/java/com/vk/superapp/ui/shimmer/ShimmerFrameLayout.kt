/*
 * FrameLayout that overlays a ShimmerDrawable on its children. The drawable is sized to the whole
 * view on each layout and started or stopped as the view attaches, detaches or changes visibility.
 * The constructor runs init, which registers the view as the drawable's callback and assembles a
 * ShimmerConfig whose color comes from theme attributes.
 */
package com.vk.superapp.ui.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import app.device.SetHolder
import app.primitives.GeneratedSerializerAnnotation
import resources.TypedValueHolder
import ru.vk.store.tv.R

@GeneratedSerializerAnnotation
public class ShimmerFrameLayout : FrameLayout {

    private val paint = Paint()
    private val shimmerDrawable = ShimmerDrawable()
    private val shimmerEnabled = true

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init()
    }

    private fun init() {
        setWillNotDraw(false)
        // Works together with verifyDrawable below: the drawable's invalidations redraw this view
        // only because it is the callback and verifyDrawable accepts that drawable.
        shimmerDrawable.callback = this
        val shimmerConfigBuilder: ShimmerConfig.ShimmerConfigBuilder = ShimmerConfig.ShimmerConfigBuilder()
        val config: ShimmerConfig = shimmerConfigBuilder.config
        config.isAutoStart = false
        config.isAnimationEnabled = false
        val typedValues: TypedValue = TypedValueHolder.typedValues.get()!!
        context.theme.resolveAttribute(
            R.attr.vk_ui_vkontakte_color_im_bubble_incoming,
            typedValues,
            true
        )

        // Keeps the config's alpha byte and takes the RGB from the theme color: 0x80123456
        // combined with 0xFFAABBCC gives 0x80AABBCC.
        config.color = config.color and 0xffffff.inv() or (typedValues.data and 0xffffff)
        val typedValues1: TypedValue = TypedValueHolder.typedValues.get()!!
        context.theme.resolveAttribute(R.attr.vk_ui_track_background, typedValues1, true)

        val trackBackgroundColor = typedValues1.data
        // Clamping 1.0 to the range 0 to 1 yields 1.0, so the next line sets alpha to 255 and
        // 0x80AABBCC becomes 0xFFAABBCC.
        val newAlpha = Math.min(1.0f, Math.max(0.0f, 1.0f))
        config.color = config.color and 0xffffff or ((newAlpha * 255.0f).toInt() shl 24)

        // Always throws.
        SetHolder.values
        throw NullPointerException()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after the children, so the shimmer sits on top of them.
        if (shimmerEnabled) shimmerDrawable.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.startShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shimmerDrawable.stopShimmer()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Bounds use local coordinates and cover the full view, refreshed on every layout pass.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only VISIBLE and GONE act; INVISIBLE leaves the shimmer as it was. The visibility value
        // belongs to changedView, which may be an ancestor rather than this view.
        when (visibility) {
            View.VISIBLE -> shimmerDrawable.startShimmer()
            GONE -> shimmerDrawable.stopShimmer()
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean =
        super.verifyDrawable(who) || who === shimmerDrawable
}
