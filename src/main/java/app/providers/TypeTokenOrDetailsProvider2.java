/*
 * a() returns a new VkCell.ViewParams polymorphic serializer for variant 0 and
 * AppDetailsDto.signaturesSerializer() for any other int.
 */
package app.providers;

import com.vk.core.view.components.cell.VkCell;

import java.lang.annotation.Annotation;

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

public final class TypeTokenOrDetailsProvider2 implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public TypeTokenOrDetailsProvider2(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                // Same construction as variant 0 of CellTypeTokenOrFeatureProvider and
                // CellTypeTokenOrFormStateProvider; ViewParams subtypes must be registered in the
                // module.
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VkCell.ViewParams.class), new Annotation[0]);
            default:
                return AppDetailsDto.signaturesSerializer();
        }
    }
}
