/*
 * a() returns a new IconSource polymorphic serializer for variant 0 and the value held in
 * g1.y0_2.a for any other int.
 */
package app.providers;

import icons.IconSource;

import java.lang.annotation.Annotation;

public final class TypeTokenOrThemeProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public TypeTokenOrThemeProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconSource.class), new Annotation[0]);
            default:
                // Read from the static field on each call, not constructed.
                return g1.y0_2.a;
        }
    }
}
