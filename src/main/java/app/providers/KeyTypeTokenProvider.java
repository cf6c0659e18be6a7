/*
 * a() creates a new polymorphic serializer for icons.IconSource per call; concrete IconSource
 * types need registering in the serializers module.
 */
package app.providers;

import icons.IconSource;

import java.lang.annotation.Annotation;

public final class KeyTypeTokenProvider implements wu.Producer {
    @Override
    public final Object a() {
        return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconSource.class), new Annotation[0]);
    }
}
