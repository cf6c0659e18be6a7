/*
 * a() builds a new polymorphic serializer for icons.IconTint on every call; concrete IconTint
 * classes must be registered in the module.
 */
package app.providers;

import icons.IconTint;

import java.lang.annotation.Annotation;

public final class KeyTypeTokenBridgeProvider implements wu.Producer {
    @Override
    public final Object a() {
        return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconTint.class), new Annotation[0]);
    }
}
