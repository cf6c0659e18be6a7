package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.SemanticsModifierNode;

/**
 * Compose's plain-text layout node as the lambdas of this package name it: the text substitution
 * (pending) that clearing resets before the node is invalidated, and that showing the substitution
 * turns on or off (enabled). The served node keeps it private.
 */
public abstract class ProcessPreApproveRequestedUseCase extends Modifier.Node implements LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    public LayoutCache pending;

    public static final class LayoutCache {
        public boolean enabled;
    }
}
