/*
 * Returns one of several values from a() by kind: a download-completed task value, an empty string
 * after a warning call, a navigation snapshot, or hu.f0_2.a for every other kind.
 */
package app.install.data;

import app.storeapp2.StoreAppProvider;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.lib.navigation.NavigationSnapshot;

public final class DownloadCompletedProvider implements wu.Producer {
    public final int kind;

    public DownloadCompletedProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.DownloadCompleted.d();
            case 1:
                // The empty string handed to warnNotInitialized is the same value returned, so the
                // caller gets "".
                StoreAppProvider.warnNotInitialized("");
                return "";
            case 2:
                return NavigationSnapshot.a();
            default:
                return hu.f0_2.a;
        }
    }
}
