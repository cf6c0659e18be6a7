/*
 * a() returns an IconSource polymorphic serializer for variant 0,
 * AppDetailsDto.availableTestingChannelsSerializer() for 1, and, for any other int, a boxed int
 * from bv.d_2.b.h offset by 65536.
 */
package app.providers;

import icons.IconSource;

import java.lang.annotation.Annotation;

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

public final class TypeTokenOrDetailsProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public TypeTokenOrDetailsProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconSource.class), new Annotation[0]);
            case 1:
                return AppDetailsDto.availableTestingChannelsSerializer();
            default:
                {
                    // Random value from 65536 up to Integer.MAX_VALUE.
                    bv.d_2.a.getClass();
                    // The int result is autoboxed to Integer for the Object return; if h gives 0,
                    // the caller receives 65536.
                    return bv.d_2.b.h(2147418112) + 65536;
                }
        }
    }
}
