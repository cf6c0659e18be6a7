/*
 * Captures every argument of one ColoredButtonKt.ColoredButton call, so the same call can be
 * repeated later with whatever Composer invoke receives. invoke passes the stored values back
 * unchanged apart from the changed flags, and returns Unit.
 */
package app.ui.button2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;
import app.ui.core.Modifier;
import app.ui.graphics.Color2;

import ru.vk.store.louis.tv.quarantine.button.ColoredButtonType;

public final class ColoredButtonContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final ColoredButtonType $type;
    public final Function2 content;
    public final float cornerRadius;
    public final boolean enabled;
    public final int index;
    public final boolean isLoading;
    public final int reusableHash;
    public final boolean stretch;
    public final Color2 style;
    public final String text;

    /**
     * Fields keep constructor order, and the call below passes them in that same order; a new
     * parameter must be added in both places to stay aligned.
     */
    public ColoredButtonContent(String text, Function0 onClick, Modifier modifier, Function2 content, Color2 style, float cornerRadius, ColoredButtonType type, boolean enabled, boolean isLoading, boolean stretch, int reusableHash, int index) {
        this.text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.content = content;
        this.style = style;
        this.cornerRadius = cornerRadius;
        this.$type = type;
        this.enabled = enabled;
        this.isLoading = isLoading;
        this.stretch = stretch;
        this.reusableHash = reusableHash;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before updateChangedFlags: reusableHash 6 becomes 7, while 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.reusableHash | 1);
        // index goes through unchanged as the last argument, after the Composer and the flags.
        ColoredButtonKt.ColoredButton(this.text, this.$onClick, this.$modifier, this.content, this.style, this.cornerRadius, this.$type, this.enabled, this.isLoading, this.stretch, composer, updateChangedFlags, this.index);
        return UnitValue.INSTANCE;
    }
}
