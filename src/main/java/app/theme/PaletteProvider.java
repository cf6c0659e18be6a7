/*
 * Default-value factory: kind 0 fails with an IllegalStateException for a missing LouisColors
 * palette, and any other kind returns StoreConfig.rawValue up to its first "-".
 */
package app.theme;

import app.storeapp2.StoreConfig;
import kotlin.jvm.functions.Function0;
import strings.StringValidator;

public final class PaletteProvider implements Function0 {
    private final int kind;

    public PaletteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("No LouisColors palette provided!");
            default:
                // Part of the value before the first "-".
                final String source = StoreConfig.rawValue;
                // For example, a raw value of "abc-def" yields "abc".
                String first = (String) StringValidator.split(source, new String[]{"-"}).get(0);
                return first;
        }
    }
}
