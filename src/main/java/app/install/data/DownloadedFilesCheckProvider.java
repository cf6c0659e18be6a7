/*
 * A single-purpose wu.Producer whose a() returns InstallTaskDto.DownloadedFilesCheck.c() on each
 * call.
 */
package app.install.data;

import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class DownloadedFilesCheckProvider implements wu.Producer {
    @Override
    public final Object a() {
        return InstallTaskDto.DownloadedFilesCheck.c();
    }
}
