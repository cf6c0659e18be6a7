/*
 * Restart lambda that re-invokes IndicatorText with the text, layout parameters, density, layout
 * result state, styling, line limits, indicator settings, inline content and layout callback
 * captured from the original call. Two changed words are stored and converted on each invocation,
 * and only the first gets bit 1 forced on.
 */
package app.textfield.selection;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.model.AnnotatedText;
import app.model.TextLayoutParams;
import app.pricing.ThemeTextStyle;
import app.primitives.UnitValue;
import androidx.compose.ui.Modifier;
import app.ui.recompose.ComposableProvider;
import app.ui.slots.MutableState;
import app.ui.unit.Density;
import app.ui.unit.Dp;

public final class IndicatorComposable implements Function2 {
    public final AnnotatedText text;
    public final TextLayoutParams layoutParams;
    public final Density density;
    /**
     * State holding the text layout result; it is passed on as the same object, so the callee
     * reads and writes the caller's state.
     */
    public final MutableState layoutResultState;
    public final Modifier modifier;
    public final ThemeTextStyle textStyle;
    public final long color;
    /**
     * maxLines and minLines are forwarded as given, with no check here that minLines does not
     * exceed maxLines.
     */
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final Dp indicatorWidth;
    public final int indicatorLine;
    /**
     * Map of inline content passed through as the same map object.
     */
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final int changed;
    public final int changed1;

    public IndicatorComposable(AnnotatedText text, TextLayoutParams layoutParams, Density density, MutableState layoutResultState, Modifier modifier, ThemeTextStyle textStyle, long color, int maxLines, int minLines, boolean softWrap, Dp indicatorWidth, int indicatorLine, Map inlineContent, Function1 onTextLayout, int changed, int changed1) {
        this.text = text;
        this.layoutParams = layoutParams;
        this.density = density;
        this.layoutResultState = layoutResultState;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.color = color;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.indicatorWidth = indicatorWidth;
        this.indicatorLine = indicatorLine;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed gets bit 1 forced on before conversion, while changed1 is converted as captured.
        int flags = ComposableProvider.changedFlags(this.changed | 1);
        int flags1 = ComposableProvider.changedFlags(this.changed1);
        // The composer follows onTextLayout and precedes the two flag words; any reordering here
        // must match IndicatorText's parameter list.
        TextSelectionKt.IndicatorText(this.text, this.layoutParams, this.density, this.layoutResultState, this.modifier, this.textStyle, this.color, this.maxLines, this.minLines, this.softWrap, this.indicatorWidth, this.indicatorLine, this.inlineContent, this.onTextLayout, composer, flags, flags1);
        // The second invoke argument is ignored and the unit value is always returned.
        return UnitValue.instance;
    }
}
