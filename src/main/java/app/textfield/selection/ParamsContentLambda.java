/*
 * Captures all arguments of one TextComposables.AnnotatedText call, including three separate flag
 * words, and replays that call when invoked with a Composer and a changed integer. invoke
 * delegates to t, which rebuilds the two changed-flag words, passes defaultFlags through untouched
 * and returns UnitValue.instance after the call.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import app.model.AnnotatedText;
import app.pricing.TextStyleSpec;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import y3.EnumSpec;

public final class ParamsContentLambda implements Function2 {
    public final AnnotatedText textLayout;
    public final c2.h_2 style;
    public final long fontSize;
    public final int maxLines;
    public final EnumSpec fontFamily;
    public final int overflow;
    public final boolean softWrap;
    public final int minLines;
    public final int lineHeight;
    public final Function1 onTextLayout;
    public final Map inlineContent;
    public final TextStyleSpec selectionAction;
    /**
     * First changed-flags word; bit 0 is set on it before each replay.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    /**
     * Forwarded exactly as stored, unlike the two changed words, which each go through
     * updateChangedFlags.
     */
    public final int defaultFlags;

    public ParamsContentLambda(AnnotatedText textLayout, c2.h_2 style, long fontSize, int maxLines, EnumSpec fontFamily, int overflow, boolean softWrap, int minLines, int lineHeight, Function1 onTextLayout, Map inlineContent, TextStyleSpec selectionAction, int changedFlags, int changedFlagsExtra, int defaultFlags) {
        this.textLayout = textLayout;
        this.style = style;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.fontFamily = fontFamily;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.lineHeight = lineHeight;
        this.onTextLayout = onTextLayout;
        this.inlineContent = inlineContent;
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
        // Example: changedFlags 0x10 reaches updateChangedFlags as 0x11, while changedFlagsExtra
        // gets no extra bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra);
        // The arguments follow constructor order, with the composer inserted between
        // selectionAction and the three flag words.
        TextComposables.AnnotatedText(textLayout, style, fontSize, maxLines, fontFamily, overflow, softWrap, minLines, lineHeight, onTextLayout, inlineContent, selectionAction, currentComposer, updatedFlags, updatedExtraFlags, defaultFlags);
        return UnitValue.instance;
    }
}
