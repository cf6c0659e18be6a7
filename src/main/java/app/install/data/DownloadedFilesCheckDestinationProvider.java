/*
 * Returns, by kind, a downloaded-files-check task value, the app-details destination, or the value
 * from UpdateErrorsDto.a(). Only the final kind field, set once in the constructor, decides the
 * branch.
 */
package app.install.data;

import ru.vk.store.feature.installedapp.update.impl.data.UpdateErrorsDto;
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class DownloadedFilesCheckDestinationProvider implements wu.Producer {
    public final int kind;

    public DownloadedFilesCheckDestinationProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.DownloadedFilesCheck.b();
            case 1:
                return AppDetailsDestination.a();
            default:
                // Used for kind 2 and every other unmatched kind.
                return UpdateErrorsDto.a();
        }
    }
}
