/*
 * a() returns a new polymorphic serializer for icons.IconSource per call, the same construction as
 * KeyTypeTokenProvider.
 */
package app.providers;

import icons.IconSource;

import java.lang.annotation.Annotation;

public final class TypeTokenBridgeProvider implements wu.Producer {
    @Override
    public final Object a() {
        return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconSource.class), new Annotation[0]);
    }
}
