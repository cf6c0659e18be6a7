/*
 * a() returns ContentDescription's companion serializer for variant 0 and
 * CouponDto.resolutionSerializer() for every other int.
 */
package app.providers;

import ru.vk.store.feature.payments.coupon.impl.data.CouponDto;

public final class SerializerOrCouponProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SerializerOrCouponProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            default:
                // Reached by any nonzero variant, e.g. 1, 7 or -2.
                return CouponDto.resolutionSerializer();
        }
    }
}
