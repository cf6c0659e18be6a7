/*
 * Hands out one of several objects from a(), chosen by the kind fixed at construction, through the
 * wu.Producer interface. Callers get a value without knowing which branch serves it. Kinds 0 to 4
 * map to specific values, and every other kind falls to the thread-pool branch.
 */
package app.install.data;

import java.util.concurrent.Executors;

import app.device.info.DeviceModule;
import app.threads.PoolThreadFactory;
import app.util.ParcelHelper;
import ru.vk.store.feature.storeapp.details.aggregator.api.presentation.AggregatorDelegateState;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class AggregatorExecutorProvider implements wu.Producer {
    /**
     * Set once at construction. a() switches on it on each call, so one instance always takes the
     * same branch.
     */
    public final int kind;

    public AggregatorExecutorProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.PreApproveShown.c();
            case 1:
                return new ParcelHelper(0);
            case 2:
                return hu.f0_2.a;
            case 3:
                return AggregatorDelegateState.InformerText.Default.a();
            case 4:
                return new i1.t0_2();
            default:
                // Any kind outside 0 to 4 lands here, including negatives. Each call builds a
                // separate pool of 32 threads, so repeated calls do not share a pool.
                return Executors.newFixedThreadPool(32, new PoolThreadFactory());
        }
    }

    /**
     * Pins kind to 1, so a() on this instance yields a new ParcelHelper(0).
     */
    public AggregatorExecutorProvider(DeviceModule module) {
        this.kind = 1;
    }
}
