/*
 * Per-draw stage of the selection highlight. It always draws the content first. When a text layout
 * exists and findLastWordLine returns a line, it draws a highlight on the sides reported for that
 * line. The boolean field gates this: false gives the empty set, so only the content is drawn.
 */
package app.textfield.selection;

import collections.EmptySet;
import drawscope.ContentDrawingScope;
import kotlin.jvm.internal.Intrinsics;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import app.primitives.UnitValue;
import app.ui.slots.MutableState;
import app.model.TextLayoutResult;
import units.Density;
import units.Dp;

public final class SelectionDrawLambda implements Function1 {
    public final MutableState $textColor;
    public final boolean $fontSize;
    public final Density $textAlign;
    public final Dp $textAlpha;

    public SelectionDrawLambda(MutableState mutableState, boolean highlight, Density density, Dp dp) {
        this.$textColor = mutableState;
        this.$fontSize = highlight;
        this.$textAlign = density;
        this.$textAlpha = dp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContentDrawingScope scope = (ContentDrawingScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$onDrawWithContent");
        // The content is drawn before any early return, so the text appears even when there is no
        // highlight, and a highlight always lies on top.
        scope.drawContent();
        TextLayoutResult textLayoutResult = (TextLayoutResult) this.$textColor.getValue();
        // A null layout result means there is nothing to measure against, so the method returns
        // after drawing the content.
        if (textLayoutResult == null) {
            return UnitValue.safe;
        }
        int lastWordLine = TextSelectionKt.findLastWordLine(textLayoutResult, 1);
        // A negative index from findLastWordLine means no line qualifies for a highlight.
        if (lastWordLine < 0) {
            return UnitValue.safe;
        }
        // $fontSize holds the highlight flag passed at construction; when it is false the set is
        // empty and the drawHighlight call below is skipped.
        Set sides = this.$fontSize ? TextSelectionKt.getHandleSides(textLayoutResult, lastWordLine) : EmptySet.INSTANCE;
        if (!sides.isEmpty()) {
            // The high 32 bits of the size hold the width
            TextSelectionKt.drawHighlight(scope, textLayoutResult, lastWordLine, sides, TextSelectionKt.coerceAtMostDp(Float.intBitsToFloat((int) (scope.getSize() >> 32)), this.$textAlign, this.$textAlpha),
                    Float.intBitsToFloat((int) (scope.getSize() >> 32)));
        }
        return UnitValue.safe;
    }
}
