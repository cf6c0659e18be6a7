/*
 * Produces a serializer for kind 0 and a new ChannelLogTree for kind 1; other kinds call
 * AnalyticsClient.ensureInitialized. The no-argument constructor fixes kind to 0.
 */
package app.install.data2;

import logging2.ChannelLogTree;
import app.signup2.AnalyticsClient;

import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4RequestDto;

// Provider lambda; the case index picks the value returned.
public final class EmptySupplier implements wu.Producer {

    public final int kind;

    public EmptySupplier() {
        this.kind = 0;
    }

    /**
     * The payload is not stored; only kind affects what a() does.
     */
    public EmptySupplier(int kind, Object payload) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                return DownloadInfoV4RequestDto.getMobileServicesSerializer();
            }
            case 1: {
                return new ChannelLogTree();
            }
            default:
                AnalyticsClient.ensureInitialized();
                throw null;
        }
    }
}
