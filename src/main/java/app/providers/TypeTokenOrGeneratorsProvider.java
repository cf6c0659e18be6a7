/*
 * a() returns, by variant, an IconSource polymorphic serializer, a new InstallState, a new gy.v_2
 * from a configured builder, or, for any other int, CouponGeneratorsDto.contentSerializer(). The
 * StoreAppInstallComponent constructor fixes the variant at 1, so such an instance produces a new
 * InstallState on every call.
 */
package app.providers;

import icons.IconSource;

import installstate.InstallState;

import java.lang.annotation.Annotation;

import ru.vk.store.feature.payments.coupon.impl.data.CouponGeneratorsDto;

import app.factory.StoreAppInstallComponent;

public final class TypeTokenOrGeneratorsProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public TypeTokenOrGeneratorsProvider(int i) {
        variant = i;
    }

    public TypeTokenOrGeneratorsProvider(StoreAppInstallComponent storeAppInstallComponent) {
        variant = 1;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconSource.class), new Annotation[0]);
            case 1:
                return new InstallState();
            case 2:
                {
                    // Same builder calls as CellSerializerOrPanelProvider's variant 1 (v, t, A),
                    // but with m_2.b(builder, '-') run between each pair; build() runs only after
                    // all five.
                    gy.v_2.a_2 builder = new gy.v_2.a_2(new q9.d_2());
                    gy.l.e_2.v(builder);
                    gy.m_2.b(builder, '-');
                    gy.l.e_2.t(builder);
                    gy.m_2.b(builder, '-');
                    gy.l.a_2.A(builder);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    return new gy.v_2(builder.build());
                }
            default:
                return CouponGeneratorsDto.contentSerializer();
        }
    }
}
