/*
 * Interface for a host view that draws a glow through its RenderNode, in a main pass and an
 * overlay pass.
 */
package app.blur

import android.graphics.RenderNode
import android.view.View
import app.factory.StorageProvider

public interface GlowEffectHost {
    public val overscrollDirection: Int
    public val renderNode: RenderNode
    public val view: View
    public fun drawGlow(displayMetrics: StorageProvider)
    public fun drawGlowOverlay(displayMetrics: StorageProvider)
}
