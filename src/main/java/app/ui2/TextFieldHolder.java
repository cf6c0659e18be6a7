package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Compose's annotated-text layout node as the lambdas of this package name it: its text and layout inputs, the layout
 * cache of its own text (getDensityScope), and the text substitution (layoutCache) that clearing resets before the
 * node is invalidated. The served node keeps them private.
 */
public abstract class TextFieldHolder extends Modifier.Node implements LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    public LayoutCache layoutCache;
    public AnnotatedString text;
    public TextStyle style;
    public FontFamily.Resolver fontResolver;
    public int maxLines;
    public boolean softWrap;
    public int overflow;
    public int minLines;

    public abstract DelayRequestUseCase getDensityScope();

    /** The text shown in place of the node's own (a translation): the original, its substitute and the substitute's layout. */
    public static final class LayoutCache {
        public final AnnotatedString original;
        public AnnotatedString text;
        public DelayRequestUseCase layout;

        public LayoutCache(AnnotatedString original, AnnotatedString text) {
            this.original = original;
            this.text = text;
        }
    }
}
