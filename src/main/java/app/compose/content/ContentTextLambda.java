/*
 * Deferred composable call: it captures a modifier, label text, style, tone and two int masks.
 * When invoked with a Composer, it replays them into BadgeComponentsKt.BadgeWithLabel and returns
 * the unit value.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;

import app.compose.flags.ComposableProvider;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;

public final class ContentTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final BadgeStyle style;
    public final ToneColor tone;
    public final int changed;
    public final int defaults;

    public ContentTextLambda(Modifier modifier, String text, BadgeStyle style, ToneColor tone, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.tone = tone;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the captured change bits before conversion, while defaults goes through
        // unchanged as the last argument of BadgeWithLabel.
        int flags = ComposableProvider.changedFlags(this.changed | 1);
        BadgeComponentsKt.BadgeWithLabel(this.modifier, this.text, this.style, this.tone, composer, flags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
