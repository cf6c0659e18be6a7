/*
 * a() returns, by variant, a polymorphic serializer for VkCell.ViewParams, a new aj0.t_2, a new
 * RequestChannelHolder, or, for any other int, a new z1.l built with 0.
 */
package app.providers;

import com.vk.core.view.components.cell.VkCell;

import app.install2.RequestChannelHolder;

import java.lang.annotation.Annotation;

public final class CellTypeTokenOrFeatureProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellTypeTokenOrFeatureProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                // Polymorphic over VkCell.ViewParams, so concrete subclasses must be registered in
                // the serializers module in use.
                return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VkCell.ViewParams.class), new Annotation[0]);
            case 1:
                return new aj0.t_2();
            case 2:
                return new RequestChannelHolder();
            default:
                return new z1.l(0);
        }
    }
}
