/*
 * a() returns a fresh contextual serializer for android.util.Size, identical in construction to
 * SizeTokenProvider's.
 */
package app.providers;

import android.util.Size;

public final class SizeTypeProvider implements wu.Producer {
    @Override
    public final Object a() {
        return new kotlinx.serialization.ContextualSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Size.class), null, new kotlinx.serialization.KSerializer[0]);
    }
}
