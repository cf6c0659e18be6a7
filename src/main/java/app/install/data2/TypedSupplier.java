/*
 * Returns a serializer for kind 0, a new CaptchaResult for kind 1 and a new StoreUpdateState for
 * kind 2; other kinds call AnalyticsClient.ensureInitialized.
 */
package app.install.data2;

import app.captcha.CaptchaFlow;
import app.signup2.AnalyticsClient;
import app.update.state.StoreUpdateState;

import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4RequestDto;

// Provider lambda; the case index picks the value returned.
public final class TypedSupplier implements wu.Producer {

    public final int kind;

    public TypedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                return DownloadInfoV4RequestDto.getSupportedAbisSerializer();
            }
            case 1: {
                // Kinds 1 and 2 build a new object on every call, so callers never share one
                // instance through this supplier.
                return new CaptchaFlow.CaptchaResult();
            }
            case 2: {
                return new StoreUpdateState();
            }
            default:
                AnalyticsClient.ensureInitialized();
                throw null;
        }
    }

    /**
     * The payload argument is dropped, so this overload behaves like the one-argument constructor.
     */
    public TypedSupplier(int kind, Object payload) {
        this.kind = kind;
    }
}
