package com.vk.core.tool.view.vkblur

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RenderNode
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import functions.Supplier

/**
 * The host whose content the blur and brightness effects read: it records its children into
 * [renderNode] on each draw, so effects can draw that display list again, and tells its listeners
 * when the content changed.
 */
open class VkBlurContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The children's last recorded display list. */
    val renderNode: RenderNode by lazy { RenderNode("VkBlurContentView") }

    /** Whether the content may be read back through [renderNode] (the hardware samplers). */
    var captureEnabled: Boolean = true

    /** Called after each new recording of the content (blurred drawables redraw then). */
    val listeners: MutableSet<Supplier<*>> = LinkedHashSet()

    /** Called after each layout of the content. */
    val contentChangeListeners: MutableSet<wu.Producer<*>> = LinkedHashSet()

    /** The colour under the content: the background's if it is a plain colour, else transparent. */
    val backgroundColor: Int
        get() = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT

    init {
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        contentChangeListeners.toList().forEach { it.a() }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!captureEnabled || !canvas.isHardwareAccelerated || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            super.dispatchDraw(canvas)
            return
        }
        renderNode.setPosition(0, 0, width, height)
        val recording = renderNode.beginRecording(width, height)
        try {
            super.dispatchDraw(recording)
        } finally {
            renderNode.endRecording()
        }
        canvas.drawRenderNode(renderNode)
        listeners.toList().forEach { it.get() }
    }

    companion object {
        /** The class's Compose stability flag, as compiled classes carry it. */
        const val STABILITY: Int = 0
    }
}
