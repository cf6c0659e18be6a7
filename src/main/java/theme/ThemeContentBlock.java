/*
 * Composable lambda whose kind picks what it renders. Kind 0 shows a MobileThemeStyle with a
 * Modifier held in the content field. Any other kind provides a TextStyle around the content
 * lambda. In both cases the incoming Integer only goes through a null check, and fixed flags are
 * passed instead.
 */
package theme;

import kotlin.jvm.functions.Function2;

import graphics.TextStyleProvider;

import app.primitives.UnitValue;

import ru.vk.store.louis.mobile.theme.MobileThemeStyle;

import app.model.TextStyle;

import ui.Modifier;

public final class ThemeContentBlock implements Function2 {

    public final int kind;

    public final Object payload;
    public final Function2 content;

    /**
     * Only context, themed and i3 are kept, and i3 becomes kind.
     */
    public ThemeContentBlock(Object context, Function2 themed, int i2, int i3) {
        this.kind = i3;
        this.payload = context;
        this.content = themed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MobileThemeStyle style = (MobileThemeStyle) this.payload;
                // Kind 0 needs the object in content to also be a Modifier; otherwise this cast
                // throws ClassCastException.
                Modifier modifier = (Modifier) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();

                // updateFlags is given the fixed value 49 here and 1 in the other branch. The
                // caller's Integer is never forwarded.
                MobileThemeHost.showTheme(style, modifier, composer, composition.ComposableProvider.updateFlags(49));
                return UnitValue.instance;
            default:
                TextStyle theme = (TextStyle) this.payload;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int flags = composition.ComposableProvider.updateFlags(1);

                TextStyleProvider.provide(theme, this.content, composer2, flags);
                return UnitValue.instance;
        }
    }
}
