/*
 * Returns a serializer from one of two DTO types for kinds 0 and 1. Any other kind resets the
 * stored registration funnel state and returns the unit value. No payload is held, so a call
 * depends only on kind and on static state.
 */
package app.install.data2;

import com.vk.registration.funnels.RegistrationFunnelScreenStack;

import app.registration.FunnelRegistry;
import app.registration.FunnelStore;

import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoRequestDto;
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinLocalAppsDto;

// Provider lambda; the case index picks the value returned.
public final class DefaultValueSupplier implements wu.Producer {

    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                return DownloadInfoRequestDto.signatureFingerprintsSerializer();
            }
            case 1: {
                return BririLinLocalAppsDto.createChildSerializer();
            }
            default: {
                // Clears the stored registration funnel entries and screens.
                RegistrationFunnelScreenStack screenStack = FunnelStore.screenStack;
                FunnelRegistry registry = FunnelRegistry.instance;
                // The reset works on static collections, so it affects everything that reads
                // FunnelRegistry.entries and FunnelStore.screenStack, not only this supplier.
                FunnelRegistry.entries.clear();
                FunnelStore.screenStack.a.clear();
                return hu.f0_2.a;
            }
        }
    }
}
