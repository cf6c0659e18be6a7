/*
 * Supplies a value by variant. Variant 0 reads the static k_2.a, which may trigger that class's
 * static initialization, and then returns null. Any other value returns the serializer from
 * AdSlot.requestTypeSerializer().
 */
package app.internal.support;

import app.internal.support.k_2;

import app.ui.slots.j4_2;

import ru.vk.store.feature.advertisement.api.domain.AdSlot;

public final class AdSlotSupplier implements wu.Producer {
    public final int variant;

    public AdSlotSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                {
                    j4_2 compositionLocal = k_2.a;
                    return null;
                }
            default:
                return AdSlot.requestTypeSerializer();
        }
    }
}
