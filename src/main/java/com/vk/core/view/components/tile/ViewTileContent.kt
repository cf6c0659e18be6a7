/*
 * Supplies a tile's content as a plain tile view and resets that view on bind. Each bind zeroes
 * the view's size; only a Plain state then clears its content, the Q layout field, overlay and
 * layer list.
 */
package com.vk.core.view.components.tile

import android.content.Context
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import vk.PlainTileView

class ViewTileContent(
    context: Context,
) : VkTile.TileContent {

    val content = PlainTileView(context)

    override val view: View
        get() = content

    override fun bind(
        slot: ConstraintLayout,
        state: VkTile.TileState,
    ) {
        clearSize()
        when (state) {
            is VkTile.Variant.Plain -> {
                content.setContent(null)
                clearSize()
                content.setLayoutParams(
                    (content.getLayoutParams() as ConstraintLayout.LayoutParams).apply {
                        Q = 0
                    },
                )
                content.setOverlay(null)
                content.reset()
                content.layers.items.clear()
                // Invalidating the host after clearing the items makes it redraw without the
                // removed layers.
                content.layers.host.invalidate()
            }
            else -> {}
        }
    }

    fun clearSize() {
        content.setLayoutParams(
            content.getLayoutParams().apply {
                val s = Size(0, 0)
                // minOf(0, 0) is 0, so width and height both become 0.
                width = minOf(s.width, s.height)
                height = width
            },
        )
    }
}
