/*
 * a() returns a new IconTint polymorphic serializer for variant 0 and a new n0.v0_2 built from (0,
 * 0) for any other int.
 */
package app.providers;

import icons.IconTint;

import java.lang.annotation.Annotation;

public final class KeyTypeTokenOrInsetsProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public KeyTypeTokenOrInsetsProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconTint.class), new Annotation[0]);
            default:
                // Covers every nonzero variant, negatives included.
                return new n0.v0_2(0, 0);
        }
    }
}
