/*
 * Deferred composable call: it captures a modifier, style, tone, icon and change bits. When
 * invoked with a Composer, it replays them into BadgeComponentsKt.Badge and returns the unit
 * value.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;

import app.compose.flags.ComposableProvider;
import app.compose.icon.BadgeIcon;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;

public final class ContentIconLambda implements Function2 {
    public final Modifier modifier;
    public final BadgeStyle style;
    public final ToneColor tone;
    public final BadgeIcon icon;
    public final int changed;

    public ContentIconLambda(Modifier modifier, BadgeStyle style, ToneColor tone, BadgeIcon icon, int changed) {
        this.modifier = modifier;
        this.style = style;
        this.tone = tone;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the captured change bits before they are converted, so the replayed call
        // always carries that bit; for example, captured 6 becomes 7.
        int flags = ComposableProvider.changedFlags(this.changed | 1);
        BadgeComponentsKt.Badge(this.modifier, this.style, this.tone, this.icon, composer, flags);
        return UnitValue.INSTANCE;
    }
}
