/*
 * A single-purpose wu.Producer whose a() returns InstallTaskDto.PendingResumeDownload.a() on each
 * call.
 */
package app.install.data;

import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class PendingResumeDownloadProvider implements wu.Producer {
    @Override
    public final Object a() {
        return InstallTaskDto.PendingResumeDownload.a();
    }
}
