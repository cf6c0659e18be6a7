/*
 * Holds every argument of a TextComposables.PlainText call for a plain String, plus two
 * changed-flag words and a defaults word, and reissues that call when invoked with a Composer and
 * a changed integer. invoke delegates to t, which recomputes both changed words, forwards
 * defaultFlags as stored and returns UnitValue.instance.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import app.pricing.TextStyleSpec;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import j2.InterpolatorSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import y3.EnumSpec;

public final class StringContentLambda implements Function2 {
    public final String text;
    public final c2.h_2 style;
    /**
     * Forwarded to PlainText as the raw long, with no conversion.
     */
    public final long colorArgb;
    public final InterpolatorSpec textDecoration;
    public final EnumSpec fontFamily;
    public final int fontWeight;
    public final boolean italic;
    public final int letterSpacing;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final TextStyleSpec selectionAction;
    /**
     * Only this word gets bit 0 ORed in before updateChangedFlags; changedFlagsExtra goes to it as
     * stored.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    public final int defaultFlags;

    public StringContentLambda(String text, c2.h_2 style, long colorArgb, InterpolatorSpec textDecoration, EnumSpec fontFamily, int fontWeight, boolean italic, int letterSpacing, int maxLines, Function1 onTextLayout, TextStyleSpec selectionAction, int changedFlags, int changedFlagsExtra, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.colorArgb = colorArgb;
        this.textDecoration = textDecoration;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.italic = italic;
        this.letterSpacing = letterSpacing;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.selectionAction = selectionAction;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return t(composer, changed);
    }

    public final Object t(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Example: changedFlags 6 becomes 7 before updateChangedFlags, while changedFlagsExtra 6
        // stays 6.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra);
        // The argument order matches the constructor, with the composer placed after
        // selectionAction and the three flag words last.
        TextComposables.PlainText(text, style, colorArgb, textDecoration, fontFamily, fontWeight, italic, letterSpacing, maxLines, onTextLayout, selectionAction, currentComposer, updatedFlags, updatedExtraFlags, defaultFlags);
        return UnitValue.instance;
    }
}
