/*
 * a() returns an IconTint polymorphic serializer, a random UUID string, or a contextual
 * CharSequence serializer, by variant.
 */
package app.providers;

import icons.IconTint;

import java.lang.annotation.Annotation;
import java.util.UUID;

public final class TypeTokenOrUuidProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public TypeTokenOrUuidProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconTint.class), new Annotation[0]);
            case 1:
                // Each call generates a new random version-4 UUID, formatted as 36 characters in
                // 8-4-4-4-12 hex groups.
                return UUID.randomUUID().toString();
            default:
                {
                    // Unlike the Size providers, this one has a fallback: if the module registers
                    // nothing for CharSequence, the polymorphic CharSequence serializer is used.
                    return new kotlinx.serialization.ContextualSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CharSequence.class),
                            new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CharSequence.class), new Annotation[0]), new kotlinx.serialization.KSerializer[0]);
                }
        }
    }
}
