/*
 * A restart lambda that recomposes placeholderWithTexts with the captured title, subtitle, layout
 * settings and two composable slots. Two flag words travel with it: one gains the force bit, and
 * the other is passed on as it came in.
 */
package app.placeholder.text;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import ru.vk.store.louis.component.placeholder.PlaceholderSize;

public final class SkeletonLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final PlaceholderSize size;
    public final PlaceholderStyle style;
    public final PlaceholderContentStyle colors;
    public final String subtitle;
    public final Function2 content;
    public final Function2 contentModifier;
    /**
     * flags holds the caller's changed bits, which are adjusted on restart.
     */
    public final int flags;
    /**
     * Passed unchanged as the last argument, and never given the force bit.
     */
    public final int extraFlags;

    public SkeletonLambda(String title, Modifier modifier, PlaceholderSize size,
                          PlaceholderStyle style, PlaceholderContentStyle colors, String subtitle,
                          Function2 content, Function2 contentModifier,
                          int flags, int extraFlags) {

        this.title = title;
        this.modifier = modifier;
        this.size = size;
        this.style = style;
        this.colors = colors;
        this.subtitle = subtitle;
        this.content = content;
        this.contentModifier = contentModifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // Only flags is adjusted: setting bit 0 forces recomposition, so e.g. captured 4 becomes 5
        // before updateChangedFlags.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        // title and subtitle are both String, and content and contentModifier are both Function2,
        // so a swapped pair would still compile; the order must follow placeholderWithTexts.
        PlaceholderComponentsKt.placeholderWithTexts(title, modifier,
                size, style, colors, subtitle, content, contentModifier, (Composer) composer, changedFlags, extraFlags);
        return UnitValue.instance;
    }
}
