/*
 * Returns, by kind, a downloading task value, the static n3.m2_2.d, a nested navigation snapshot,
 * a max-SDK unavailable reason, or an executor. The default branch reads an existing executor
 * holder rather than creating a pool.
 */
package app.install.data;

import java.util.concurrent.ExecutorService;

import app.concurrent.AppExecutors;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.status.api.presentation.UnavailableReason;
import ru.vk.store.lib.navigation.NestedSnapshot;

public final class DownloadingExecutorProvider implements wu.Producer {
    public final int kind;

    public DownloadingExecutorProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.Downloading.a();
            case 1:
                return n3.m2_2.d;
            case 2:
                return NestedSnapshot.a();
            case 3:
                return UnavailableReason.MaxSdk.b();
            default:
                // The value comes from AppExecutors.executor.getValue() and is cast to
                // ExecutorService. The cast throws ClassCastException if that value is of another
                // type.
                return (ExecutorService) AppExecutors.executor.getValue();
        }
    }
}
