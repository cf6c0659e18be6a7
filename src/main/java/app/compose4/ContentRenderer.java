/*
 * Composable restart lambda: when Compose calls it again with a Composer and an Integer, it
 * re-invokes PlaceholderKt.Placeholder with the three captured values, the stored default flags,
 * and changed flags rebuilt from the captured ones.
 */
package app.compose4;

import androidx.compose.runtime.Composer;

import c2.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Restart lambda that calls the placeholder composable again with the captured arguments.
public final class ContentRenderer implements Function2 {
    public final h_2 composer;
    public final ColorRole state;
    public final CornerShape content;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentRenderer(h_2 modifier, ColorRole colorRole, CornerShape cornerShape, int changedFlags, int defaultFlags) {
        this.composer = modifier;
        this.state = colorRole;
        this.content = cornerShape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        return t(composerObject, changedObject);
    }

    public final Object t(Object composerObject, Object changedObject) {
        // The Integer argument is only cast, which checks its type. The changed flags come from
        // the captured changedFlags with bit 0 set, passed through f10.a_2.e.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int updatedFlags = f10.a_2.e(this.changedFlags | 1);
        PlaceholderKt.Placeholder(this.composer, this.state, this.content, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
