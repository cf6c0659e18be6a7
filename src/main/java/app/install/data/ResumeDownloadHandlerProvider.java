/*
 * Returns, by kind, a resume-download task value, a download-info request value, a main-looper
 * Handler, an update patch-completed value, or the allow-all network constraint.
 */
package app.install.data;

import android.os.Handler;
import android.os.Looper;

import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.download.AppDownloadInfoRequestDto;
import ru.vk.store.lib.network.settings.data.NetworkConstraintDto;

public final class ResumeDownloadHandlerProvider implements wu.Producer {
    public final int kind;

    public ResumeDownloadHandlerProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.ResumeDownload.a();
            case 1:
                return AppDownloadInfoRequestDto.d();
            case 2:
                // A new Handler per call, each one posting to the main thread's looper.
                return new Handler(Looper.getMainLooper());
            case 3:
                return RuStoreUpdateTaskDto.DownloadPatchCompleted.a();
            default:
                // Any kind other than 0 to 3, negatives included, returns the allow-all
                // constraint.
                return NetworkConstraintDto.AllowAll.b();
        }
    }
}
