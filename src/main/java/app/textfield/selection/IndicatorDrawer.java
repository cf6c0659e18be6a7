/*
 * Draw-with-content block that draws the content, then overlays selection edges on one line of the
 * laid-out text. It reads the current layout result from the state, finds a line index from the
 * stored offset, and when showHandles is set asks which sides get handles. The drawing width is
 * capped by maxWidth at the given density, and in clip mode the uncapped width is also passed
 * along.
 */
package app.textfield.selection;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.model.TextLayoutResult;
import app.primitives.UnitValue;
import app.serialization.EmptySets;
import app.ui.drawing.ContentDrawScope;
import app.ui.slots.MutableState;
import app.ui.unit.Density;
import app.ui.unit.Dp;

public final class IndicatorDrawer implements Function1 {
    public final MutableState layoutResultState;
    public final int offset;
    public final boolean showHandles;
    public final boolean clipEnabled;
    public final Density density;
    public final Dp maxWidth;

    public IndicatorDrawer(MutableState layoutResultState, int offset, boolean showHandles, boolean clipEnabled, Density density, Dp maxWidth) {
        this.layoutResultState = layoutResultState;
        this.offset = offset;
        this.showHandles = showHandles;
        this.clipEnabled = clipEnabled;
        this.density = density;
        this.maxWidth = maxWidth;
    }

    @Override
    public final Object invoke(Object p0) {
        ContentDrawScope $this$onDrawWithContent = (ContentDrawScope) p0;
        Intrinsics.checkNotNullParameter($this$onDrawWithContent, "$this$onDrawWithContent");
        // The content is drawn first so any edges painted below land on top of the text.
        $this$onDrawWithContent.drawContent();
        TextLayoutResult textLayoutResult = (TextLayoutResult) this.layoutResultState.getValue();
        // Until a layout result has been stored there is nothing to measure, so only the content
        // is drawn.
        if (textLayoutResult == null) {
            return UnitValue.instance;
        }
        int indicatorLineIndex = TextSelectionKt.findLastWordLine(textLayoutResult, this.offset);
        // A negative index means no line was found for the offset, and the edges are skipped.
        if (indicatorLineIndex < 0) {
            return UnitValue.instance;
        }
        // With showHandles false the side set is empty, so neither branch below draws anything.
        Set indicatorSides = this.showHandles ? TextSelectionKt.getHandleSides(textLayoutResult, indicatorLineIndex) : EmptySets.instance;
        boolean clipEnabled = this.clipEnabled;
        Density effectiveDensity = this.density;
        Dp dp = this.maxWidth;
        if (clipEnabled && !indicatorSides.isEmpty()) {
            // The width is the upper 32 bits of the packed size read as float bits. It is capped
            // by maxWidth, and the clip branch also passes the uncapped width as the last
            // argument.
            TextSelectionKt.drawSelectionEdges($this$onDrawWithContent, textLayoutResult, indicatorLineIndex, indicatorSides, TextSelectionKt.coerceAtMostDp(Float.intBitsToFloat((int) ($this$onDrawWithContent.getSizePacked() >> 32)), effectiveDensity, dp), Float.intBitsToFloat((int) ($this$onDrawWithContent.getSizePacked() >> 32)));
        } else if (!indicatorSides.isEmpty()) {
            // Without clipping the last argument is null; the capped width is computed the same
            // way as above.
            TextSelectionKt.drawSelectionEdges($this$onDrawWithContent, textLayoutResult, indicatorLineIndex, indicatorSides, TextSelectionKt.coerceAtMostDp(Float.intBitsToFloat((int) ($this$onDrawWithContent.getSizePacked() >> 32)), effectiveDensity, dp), null);
        }
        return UnitValue.instance;
    }
}
