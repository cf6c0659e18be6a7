package app.ui2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

import java.util.List;

/**
 * Compose's multi-paragraph layout cache as the text node's lambdas of this package name it: the inputs of a text
 * layout (defaultValues are its placeholders), the density, and the layout, intrinsics and intrinsic size cached from
 * them, with the history of changes in layoutFlags. The served cache keeps these private.
 */
public final class DelayRequestUseCase {
    public AnnotatedString text;
    public TextStyle style;
    public FontFamily.Resolver fontResolver;
    public int maxLines;
    public boolean softWrap;
    public int overflow;
    public int minLines;
    public List defaultValues;
    public Density density;
    public long layoutFlags;
    public TextLayoutResult cachedLayout;
    public MultiParagraphIntrinsics cachedIntrinsics;
    public int cachedWidth = -1;
    public int cachedHeight = -1;

    public DelayRequestUseCase(AnnotatedString text, TextStyle style, FontFamily.Resolver fontResolver, int maxLines, boolean softWrap, int overflow, int minLines, List defaultValues) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.defaultValues = defaultValues;
    }

    public void setDensity(Density density) {
        this.density = density;
    }
}
