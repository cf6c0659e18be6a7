/*
 * Returns a value picked by kind: the ProcessUserReactionUseCase default for kind 0, the AdSlot
 * ad-source serializer for any other kind, and nothing for kind 1, whose branch ends in an
 * exception either from fail() or from throw null.
 */
package app.market;

import app.signup2.AnalyticsClient;

import app.ui.slots.j4_2;

import ru.vk.store.feature.advertisement.api.domain.AdSlot;

import wu.Producer;

public final class AdSlotSupplier implements Producer {
    public final int kind;

    public AdSlotSupplier(int i) {
        this.kind = i;
    }

    /**
     * Ignores its argument and only selects kind 1.
     */
    public AdSlotSupplier(AnalyticsClient analyticsClient) {
        this.kind = 1;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                j4_2 colorSchemeLocal = BottomSheetController.localColorScheme;
                return ProcessUserReactionUseCase.DEFAULT;
            case 1:
                AnalyticsClient.fail();
                throw null;
            default:
                return AdSlot.adSourceSerializer();
        }
    }
}
