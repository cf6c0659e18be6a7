package app.ui2;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Compose's plain-text layout cache (ProcessPreApproveRequestedUseCase.createRequest()) as the lambdas
 * of this package read it: the text and its layout settings, the density and direction of the last
 * layout, the paragraph and its intrinsics once laid out (fontFamily, platformStyle), the last
 * constraints and the laid-out size (flags). The served cache is internal.
 */
public final class TextLayoutRequest {
    public String text;
    public FontFamily.Resolver resolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public Density density;
    public LayoutDirection layoutDirection;
    public Object fontFamily;
    public Object platformStyle;
    public long constraints;
    public long flags;
}
