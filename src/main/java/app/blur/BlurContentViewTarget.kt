/*
 * Adapts a VkBlurContentView to GlowEffectHost by forwarding its view, render node and background
 * color. drawGlow and drawGlowOverlay detach and attach the given StorageProvider in the view's
 * listener collection.
 */
package app.blur

import android.graphics.RenderNode
import android.view.View
import com.vk.core.tool.view.vkblur.VkBlurContentView
import app.factory.StorageProvider

class BlurContentViewTarget(
    private val contentView: VkBlurContentView
) : GlowEffectHost {
    override val view: View
        get() = contentView

    override val renderNode: RenderNode
        get() = contentView.renderNode

    override val overscrollDirection: Int
        get() = contentView.backgroundColor

    override fun drawGlow(listener: StorageProvider) {
        contentView.listeners.remove(listener)
    }

    override fun drawGlowOverlay(listener: StorageProvider) {
        contentView.listeners.add(listener)
    }
}
