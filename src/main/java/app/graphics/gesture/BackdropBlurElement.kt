/*
 * Wraps the backdrop blur parameters as a Compose modifier element that creates and refreshes a
 * BackdropBlurNode. Compose calls create once for a new modifier node. On later passes it compares
 * the new element with the old one using equals, and only when they differ does it call update,
 * which pushes every parameter into the existing node and requests a redraw. The overlay brushes
 * travel as one BackdropBlurOverlays value, so that value's equality decides part of the
 * comparison.
 */
package app.graphics.gesture

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.node.invalidateDraw

internal class BackdropBlurElement(
    private val state: Border,
    private val radius: Dp,
    private val enabled: Boolean,
    private val gradientDirection: BorderStrokeStyle?,
    private val overlays: BackdropBlurOverlays,
    private val blurBottomExtension: Dp,
    private val overlayBottomExtension: Dp,
    private val outputBlurRadiusDp: (() -> Float)?,
) : ModifierNodeElement<BackdropBlurNode>() {

    /**
     * Builds the node with each parameter as its starting value; later changes reach the node only
     * through update.
     */
    override fun create() = BackdropBlurNode(
        state = state,
        initialRadius = radius,
        initialEnabled = enabled,
        initialGradientDirection = gradientDirection,
        initialOverlays = overlays,
        initialBlurBottomExtension = blurBottomExtension,
        initialOverlayBottomExtension = overlayBottomExtension,
        initialOutputBlurRadiusDp = outputBlurRadiusDp,
    )

    /**
     * Copies every parameter onto the node, not only the changed ones, so the node always ends up
     * matching this element.
     */
    override fun update(node: BackdropBlurNode) {
        val currentState = node.state
        // A node is rebound to the element's state when the state changes.
        if (currentState !== state) {
            node.state = state
        }
        node.radius = radius
        node.enabled = enabled
        node.gradientDirection = gradientDirection
        node.overlays = overlays
        node.blurBottomExtension = blurBottomExtension
        node.overlayBottomExtension = overlayBottomExtension
        node.outputBlurRadiusDp = outputBlurRadiusDp
        // Requests a redraw after every update so the new values appear on the next frame.
        node.invalidateDraw()
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (gradientDirection?.hashCode() ?: 0)
        result = 31 * result + overlays.hashCode()
        result = 31 * result + blurBottomExtension.hashCode()
        result = 31 * result + overlayBottomExtension.hashCode()
        result = 31 * result + (outputBlurRadiusDp?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares all eight parameters. An ordinary lambda in outputBlurRadiusDp equals only itself,
     * so passing a newly created lambda makes the elements unequal and triggers update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackdropBlurElement) return false

        return state == other.state &&
            radius == other.radius &&
            enabled == other.enabled &&
            gradientDirection == other.gradientDirection &&
            overlays == other.overlays &&
            blurBottomExtension == other.blurBottomExtension &&
            overlayBottomExtension == other.overlayBottomExtension &&
            outputBlurRadiusDp == other.outputBlurRadiusDp
    }

    override fun toString(): String {
        return "BackdropBlurElement(state=$state, radius=$radius, enabled=$enabled, " +
            "gradientDirection=$gradientDirection, overlays=$overlays, " +
            "blurBottomExtension=$blurBottomExtension, overlayBottomExtension=$overlayBottomExtension, " +
            "outputBlurRadiusDp=$outputBlurRadiusDp)"
    }
}
