/*
 * Returns from a(), by kind, a download-error task value, downloading-error dialog arguments, or
 * Boolean.TRUE.
 */
package app.install.data;

import ru.vk.store.feature.install.dialogs.api.presentation.DownloadingErrorDialogArgs;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class DownloadErrorProvider implements wu.Producer {
    public final int kind;

    public DownloadErrorProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.DownloadError.a();
            case 1:
                return DownloadingErrorDialogArgs.a();
            default:
                // Every kind other than 0 and 1, including negatives, yields TRUE.
                return Boolean.TRUE;
        }
    }
}
