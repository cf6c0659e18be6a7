/*
 * a() returns a contextual Size serializer for variant 0 and
 * AppDetailsDto.privacyDataCategoriesSerializer() for every other int.
 */
package app.providers;

import android.util.Size;

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

public final class SizeOrDetailsProvider2 implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SizeOrDetailsProvider2(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                // Same construction as SizeOrDetailsProvider's variant 0; with a null fallback, a
                // Size serializer must be registered contextually in the module.
                return new kotlinx.serialization.ContextualSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Size.class), null, new kotlinx.serialization.KSerializer[0]);
            default:
                return AppDetailsDto.privacyDataCategoriesSerializer();
        }
    }
}
