/*
 * Returns Boolean.FALSE for kind 0 and the AdSlot scope serializer for any other kind, including
 * negative values, on every call to a().
 */
package app.market;

import app.ui.slots.j4_2;

import ru.vk.store.feature.advertisement.api.domain.AdSlot;

import wu.Producer;

public final class FlagSupplier implements Producer {
    public final int kind;

    public FlagSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                j4_2 colorSchemeLocal = BottomSheetController.localColorScheme;
                return Boolean.FALSE;
            default:
                return AdSlot.scopeSerializer();
        }
    }
}
