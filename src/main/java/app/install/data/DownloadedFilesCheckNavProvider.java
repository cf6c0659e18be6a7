/*
 * Returns, by kind, a downloaded-files-check task value, a new h3_2(0), or the app-details
 * navigation source. The kind is fixed at construction and read on each call.
 */
package app.install.data;

import app.miniapp.state.h3_2;

import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsNavigationSource;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class DownloadedFilesCheckNavProvider implements wu.Producer {
    public final int kind;

    public DownloadedFilesCheckNavProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.DownloadedFilesCheck.a();
            case 1:
                // Builds a new h3_2 with argument 0 on each call, so no two callers share an
                // instance.
                return new h3_2(0);
            case 2:
                return AppDetailsNavigationSource.a();
            default:
                throw null;
        }
    }
}
