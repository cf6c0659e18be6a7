/*
 * Returns, by kind, a string-list serializer, a new DeviceInfo, a main-thread Handler, Unit, a
 * hidden-state serializer, or an IllegalStateException for kind 5. Kind 2 and the default both
 * build a new Handler on the main looper.
 */
package app.install.data;

import android.os.Handler;
import android.os.Looper;

import app.device.info.DeviceInfo;
import app.device.info.DeviceModule;
import ru.vk.store.feature.storeapp.details.aggregator.api.presentation.AggregatorDelegateState;
import kotlin.Unit;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class PreApproveShownHandlerProvider implements wu.Producer {
    public final int kind;

    public PreApproveShownHandlerProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                return new DeviceInfo();
            case 2:
                // Bound to the main looper, so work posted to it runs on the main thread whatever
                // thread calls a().
                return new Handler(Looper.getMainLooper());
            case 3:
                return Unit.INSTANCE;
            case 4:
                return AggregatorDelegateState.Hidden.INSTANCE.serializer();
            case 5:
                // This kind has no fallback value. Reaching it always throws, with a message
                // saying no host state was provided.
                throw new IllegalStateException("No LouisSnackbarHostState provided!");
            default:
                return new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Fixes kind to 1, so a() on this instance builds a DeviceInfo.
     */
    public PreApproveShownHandlerProvider(DeviceModule module) {
        this.kind = 1;
    }
}
