package app.providers;

import ru.vk.store.feature.connect.availability.api.domain.ConnectAvailabilityStatus;

public final class SerializerOrConnectStatusProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SerializerOrConnectStatusProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        // Variants above 3, and negatives, return null, so callers must accept a null result.
        switch (variant) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            case 1:
                return ConnectAvailabilityStatus.createSerializer();
            case 2:
                // Returns the static field kotlin.Unit.INSTANCE, the same reference on every call.
                return kotlin.Unit.INSTANCE;
            case 3:
                return new qy.e_2<>(new kotlinx.serialization.ContextualSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Object.class), null, new kotlinx.serialization.KSerializer[0]));
            default:
                {
                    // Only touches the composition local; no value is supplied.
                    m1.j4_2 local = z1.p_2.a;
                    return null;
                }
        }
    }
}
