/*
 * Maps kind to a value in a(). Kind 0 gives an interrupted-download task value, 1 the installing
 * destination, 2 the help destination, and any other kind the unknown-sources destination. Each
 * branch only returns its factory call, and no state is kept between calls.
 */
package app.install.data;

import ru.vk.store.feature.help.tv.api.presentation.HelpDestination;
import ru.vk.store.feature.install.dialogs.api.presentation.InstallingDestination;
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class DownloadInterruptedProvider implements wu.Producer {
    public final int kind;

    public DownloadInterruptedProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.DownloadInterrupted.a();
            case 1:
                return InstallingDestination.a();
            case 2:
                return HelpDestination.a();
            default:
                // Fallback for every kind other than 0, 1 and 2, negatives included.
                return UnknownSourcesDestination.a();
        }
    }
}
