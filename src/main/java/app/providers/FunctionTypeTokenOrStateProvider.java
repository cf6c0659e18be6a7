/*
 * a() returns, by variant, a polymorphic serializer for Function1, a one-element state array, or
 * CouponGeneratorDto.segmentSerializer() for any other int.
 */
package app.providers;

import com.vk.core.view.components.formitem.VkInputSelect;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.payments.coupon.impl.data.CouponGeneratorDto;

public final class FunctionTypeTokenOrStateProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public FunctionTypeTokenOrStateProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                // Needs concrete Function1 classes registered polymorphically in the serializers
                // module to encode any value.
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Function1.class), new Annotation[0]);
            case 1:
                {
                    int selectState = VkInputSelect.SELECT_STATE;
                    // Fresh array per call holding formItemStateValid, the same value that
                    // HandlerAndFormStateProvider's default returns.
                    return new int[]{ru.vk.store.tv.R.attr.formItemStateValid};
                }
            default:
                return CouponGeneratorDto.segmentSerializer();
        }
    }
}
