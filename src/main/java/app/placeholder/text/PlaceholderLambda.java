package app.placeholder.text;

import androidx.compose.runtime.Composer;

import app.compose.ComposableProvider;

import app.functions.BiFunction;

import app.primitives.UnitValue;

import app.ui.Modifier;

import ru.vk.store.louis.component.placeholder.PlaceholderSize;

/**
 * Holds everything placeholderLayout needs: the content and placeholder slots, plus two Modifier
 * types, an app.ui one for the layout and an app.layout one for the placeholder.
 */
public final class PlaceholderLambda implements BiFunction {
    public final Modifier modifier;
    public final PlaceholderSize size;
    public final PlaceholderStyle style;
    public final BiFunction content;
    public final BiFunction placeholder;
    public final app.layout.Modifier placeholderModifier;
    public final int flags;

    public PlaceholderLambda(Modifier modifier, PlaceholderSize size,
                             PlaceholderStyle style, BiFunction content,
                             BiFunction placeholder, app.layout.Modifier placeholderModifier, int flags) {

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
        // Bit 0 is forced onto the stored flags. For example, flags 4 reaches updateChangedFlags
        // as 5.
        final int changedFlags = ComposableProvider.updateChangedFlags(flags | 1);

        PlaceholderComponentsKt.placeholderLayout(modifier, size,
                style, content, placeholder, placeholderModifier, (Composer) composer, changedFlags);
        return UnitValue.instance;
    }
}
