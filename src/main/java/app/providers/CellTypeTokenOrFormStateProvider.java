/*
 * a() returns, by variant, a polymorphic serializer for VkCell.ViewParams, a one-element state
 * array, or CouponDto.segmentSerializer() for any other int.
 */
package app.providers;

import com.vk.core.view.components.cell.VkCell;
import com.vk.core.view.components.formitem.VkInputSelect;

import java.lang.annotation.Annotation;

import ru.vk.store.feature.payments.coupon.impl.data.CouponDto;

public final class CellTypeTokenOrFormStateProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellTypeTokenOrFormStateProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VkCell.ViewParams.class), new Annotation[0]);
            case 1:
                {
                    int selectState = VkInputSelect.SELECT_STATE;
                    // A new one-entry int array holding formItemStateError is built per call, so a
                    // caller changing it affects no later result; FunctionTypeTokenOrStateProvider
                    // builds the same shape with formItemStateValid.
                    return new int[]{ru.vk.store.tv.R.attr.formItemStateError};
                }
            default:
                return CouponDto.segmentSerializer();
        }
    }
}
