/*
 * Returns a serializer list for kind 0, a main-looper Handler for kind 2 and Boolean.FALSE for any
 * kind above 2; kind 1 calls AnalyticsClient.ensureInitialized. The Analytics constructor sets
 * kind 1 and keeps no reference to its argument.
 */
package app.install.data2;

import android.os.Handler;
import android.os.Looper;

import app.config.FeatureFlags;
import app.signup2.Analytics;
import app.signup2.AnalyticsClient;

import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4Dto;

// Provider lambda; the case index picks the value returned.
public final class ProviderSupplier implements wu.Producer {

    public final int kind;

    public ProviderSupplier(Analytics analytics) {
        this.kind = 1;
    }

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                return DownloadInfoV4Dto.childSerializers();
            }
            case 1: {
                AnalyticsClient.ensureInitialized();
                throw null;
            }
            case 2: {
                // Each call makes a new Handler bound to the main looper, so work posted to it
                // runs on the main thread whichever thread called a().
                return new Handler(Looper.getMainLooper());
            }
            default: {
                int revision = FeatureFlags.revision;
                return Boolean.FALSE;
            }
        }
    }
}
