/*
 * Returns, by kind, a resume-download task value, a download-info request value, or an update
 * install-error value for kind 3 and any unmatched kind.
 */
package app.install.data;

import app.ui.slots.j4_2;

import app.effects.RippleHelper;
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.download.AppDownloadInfoRequestDto;

public final class ResumeDownloadInstallProvider implements wu.Producer {
    public final int kind;

    public ResumeDownloadInstallProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Uses ResumeDownload.b(), while ResumeDownloadHandlerProvider uses
                // ResumeDownload.a(), so between them the two providers cover both factories.
                return InstallTaskDto.ResumeDownload.b();
            case 1:
                return AppDownloadInfoRequestDto.e();
            case 2:
                j4_2 value = RippleHelper.DEFAULT;
                return null;
            default:
                // Fallback for every kind other than 0 to 2.
                return RuStoreUpdateTaskDto.InstallError.a();
        }
    }
}
