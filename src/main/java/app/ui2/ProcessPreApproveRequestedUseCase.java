package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.text.TextStyle;

/**
 * Compose's plain-text layout node as the lambdas of this package name it: the text substitution
 * (pending) that clearing resets before the node is invalidated, and that showing the substitution
 * turns on or off (enabled); its style, the colour that overrides the style's (shadow) and its layout
 * cache (createRequest()). The served node keeps them private.
 */
public abstract class ProcessPreApproveRequestedUseCase extends Modifier.Node implements LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    public LayoutCache pending;
    public TextStyle style;
    public ColorProducer shadow;

    public abstract TextLayoutRequest createRequest();

    public static final class LayoutCache {
        public boolean enabled;
    }
}
