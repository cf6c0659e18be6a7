/*
 * a() returns a contextual serializer for android.util.Size for variant 0,
 * AppDetailsDto.fileUrlsSerializer() for 1, and ParentalControlEntryDestination's serializer for
 * any other int.
 */
package app.providers;

import android.util.Size;

import ru.vk.store.feature.parentalControl.mode.api.presentation.ParentalControlEntryDestination;
import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

public final class SizeOrDetailsProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SizeOrDetailsProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                // The fallback is null, so encoding a Size fails unless the serializers module
                // registers a contextual Size serializer.
                return new kotlinx.serialization.ContextualSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Size.class), null, new kotlinx.serialization.KSerializer[0]);
            case 1:
                return AppDetailsDto.fileUrlsSerializer();
            default:
                return ParentalControlEntryDestination.createSerializer();
        }
    }
}
