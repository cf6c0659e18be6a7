/*
 * Recompose callback that calls Text.textFieldLayout again with fourteen captured values, from
 * text through style, plus the current composer and two groups of changed flags.
 */
package app.ui5;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.model.AnnotatedText;
import app.model.TextStyle;
import app.style.IntSpec;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final AnnotatedText text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final IntSpec textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    public final int changed;
    /**
     * changed and changed1 are the flag words for the two parameter groups. Only changed gets the
     * low bit ORed in, and both are normalised through updateChangedFlags before the call.
     */
    public final int changed1;

    public TextFieldComposable(AnnotatedText text, Modifier modifier, long color, long fontSize, long letterSpacing, IntSpec textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout,
            TextStyle style, int changed, int changed1) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order must match textFieldLayout exactly. Color, fontSize and letterSpacing
        // are adjacent longs, and lineHeight is another long after textAlign, so swapping any of
        // them would still compile but would pass the wrong values.
        Text.textFieldLayout(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, this.onTextLayout, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
