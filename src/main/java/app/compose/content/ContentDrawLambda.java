/*
 * Deferred composable call: it holds an image, modifier, badge style and tone. When invoked with a
 * Composer and an int, it draws them through BadgeComponentsKt.BadgeWithPainter and returns the
 * unit value.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;

import app.compose.flags.ComposableProvider;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.graphics.ImageVector;
import app.primitives.UnitValue;

public final class ContentDrawLambda implements Function2 {
    public final ImageVector image;
    public final Modifier modifier;
    public final BadgeStyle style;
    public final ToneColor tone;

    public ContentDrawLambda(ImageVector image, Modifier modifier, BadgeStyle style, ToneColor tone, int changed) {
        this.image = image;
        this.modifier = modifier;
        this.style = style;
        this.tone = tone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the fixed constant 3457 passed through
        // ComposableProvider.changedFlags, so they are the same for every invocation whatever the
        // caller passes.
        int flags = ComposableProvider.changedFlags(3457);
        BadgeComponentsKt.BadgeWithPainter(this.image, this.modifier, this.style, this.tone, composer, flags);
        return UnitValue.INSTANCE;
    }
}
