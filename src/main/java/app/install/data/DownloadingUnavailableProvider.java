/*
 * Returns, by kind, another downloading task value, a second nested snapshot, or the value from
 * UnavailableReason.a().
 */
package app.install.data;

import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.status.api.presentation.UnavailableReason;
import ru.vk.store.lib.navigation.NestedSnapshot;

public final class DownloadingUnavailableProvider implements wu.Producer {
    public final int kind;

    public DownloadingUnavailableProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.Downloading.b();
            case 1:
                return NestedSnapshot.b();
            default:
                // Kind 2 and above, and all negatives, return this value.
                return UnavailableReason.a();
        }
    }
}
