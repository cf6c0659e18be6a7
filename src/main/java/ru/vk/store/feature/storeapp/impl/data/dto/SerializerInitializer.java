/*
 * Supplies the no-argument function that ScreenType's lazy holder calls once to build the enum
 * serializer.
 */
package ru.vk.store.feature.storeapp.impl.data.dto;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily creates the serializer of ScreenType.
public final class SerializerInitializer extends Lambda implements Function0 {

    public static final SerializerInitializer INSTANCE = new SerializerInitializer();

    public SerializerInitializer() {
        // Arity 0 matches Function0's parameterless invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        // The fully qualified name is the serial name, and values() passes the constants in
        // declaration order.
        return EnumsKt.createSimpleEnumSerializer("ru.vk.store.feature.storeapp.impl.data.dto.ScreenType", ScreenType.values());
    }
}
