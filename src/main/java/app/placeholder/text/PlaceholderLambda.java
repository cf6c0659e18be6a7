/*
 * A restart lambda that recomposes placeholderLayout with everything it captured: the modifier,
 * size and style plus three composable slots.
 */
package app.placeholder.text;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import ru.vk.store.louis.component.placeholder.PlaceholderSize;

public final class PlaceholderLambda implements Function2 {
    public final Modifier modifier;
    public final PlaceholderSize size;
    public final PlaceholderStyle style;
    /**
     * These three Function2 fields are composable slots that are passed on in declaration order.
     */
    public final Function2 content;
    public final Function2 placeholder;
    public final Function2 placeholderModifier;
    public final int flags;

    public PlaceholderLambda(Modifier modifier, PlaceholderSize size,
                             PlaceholderStyle style, Function2 content,
                             Function2 placeholder, Function2 placeholderModifier, int flags) {

        this.modifier = modifier;
        this.size = size;
        this.style = style;
        this.content = content;
        this.placeholder = placeholder;
        this.placeholderModifier = placeholderModifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // Bit 0 forces the restarted call to recompose, and the other captured bits carry through
        // updateChangedFlags; e.g. captured 0 becomes 1.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        // The argument order has to match placeholderLayout's parameters exactly, because all
        // three slots share the Function2 type and a swap would still compile.
        PlaceholderComponentsKt.placeholderLayout(modifier, size,
                style, content, placeholder, placeholderModifier, (Composer) composer, changedFlags);
        return UnitValue.instance;
    }
}
