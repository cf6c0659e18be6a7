/*
 * Draw callback that paints a gradient brush built from the config's bottomGradientBoost under the
 * content, with the drawing bounds widened on one side by the given width, and then draws the
 * content itself.
 */
package app.effect;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BorderDrawLambda implements Function1 {
    public final wu.Producer outlineProvider;
    public final ResolvedConfig style;
    public final float width;

    public BorderDrawLambda(wu.Producer outlineProvider, ResolvedConfig style, float width) {
        this.outlineProvider = outlineProvider;
        this.style = style;
        this.width = width;
    }

    @Override
    public final Object invoke(Object obj) {
        l2.c_2 drawWithContent = (l2.c_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
        wu.Producer supplier = this.outlineProvider;
        ShadowStyle.OutlineShape outlineShape;
        // A live outline producer wins and is read at draw time; without it the config captured at
        // construction is used.
        if (supplier != null) {
            outlineShape = ((ResolvedConfig) supplier.a()).bottomGradientBoost;
        } else {
            outlineShape = this.style.bottomGradientBoost;
        }
        if (outlineShape != null) {
            float px = drawWithContent.W0(this.width);
            // Negative widths clamp to zero before negation, so 4 px gives an inset of -4, and -3
            // px gives 0.
            float inset = -(px < 0.0F ? 0.0F : px);
            drawWithContent.Z0().a.c(0.0F, 0.0F, 0.0F, inset);
            try {
                l2.e_2.o1(drawWithContent, TintGradients.brushForTheme(outlineShape), 0L, 0L, 0.0F, null, null, 126);
            } finally {
                // Runs in finally so the inset is undone even if the brush draw throws, and later
                // drawing keeps the original bounds.
                drawWithContent.Z0().a.c(-0.0F, -0.0F, -0.0F, -inset);
            }
        }
        // Content is drawn after the gradient, so the gradient sits behind it.
        drawWithContent.I1();
        return Unit.INSTANCE;
    }
}
