/*
 * a() returns a new IconTint polymorphic serializer for variant 0 and, for any other int, a new
 * gy.x_2 built from a builder configured by three calls.
 */
package app.providers;

import icons.IconTint;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function1;

public final class TypeTokenOrSettingsProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public TypeTokenOrSettingsProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconTint.class), new Annotation[0]);
            default:
                {
                    gy.x_2.a_2 builder = new gy.x_2.a_2(new q9.d_2());
                    // Each getValue() result is cast, to gy.k_2 here and to gy.b0_2 below; a value
                    // of another type would throw ClassCastException at that point.
                    builder.d((gy.k_2) gy.w_2.a.getValue());
                    gy.m_2.a(builder, new Function1[]{new gy.y_2()}, new gy.z_2(0));
                    builder.o((gy.b0_2) gy.e0_2.a.getValue());
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    return new gy.x_2(builder.build());
                }
        }
    }
}
