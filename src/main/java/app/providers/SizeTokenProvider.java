/*
 * a() builds a new contextual Size serializer on each call; its null fallback means the module
 * must supply one for Size.
 */
package app.providers;

import android.util.Size;

public final class SizeTokenProvider implements wu.Producer {
    @Override
    public final Object a() {
        return new kotlinx.serialization.ContextualSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Size.class), null, new kotlinx.serialization.KSerializer[0]);
    }
}
