/*
 * Returns, by kind, a waiting-for-constraints task value, a download-info request value, the TV
 * install-instruction destination, or the default text style. The kind is fixed at construction
 * and chosen again on each call to a().
 */
package app.install.data;

import app.config.ConfigHolder;
import app.pricing.AppTextStyle;
import ru.vk.store.feature.rustore.platform.validation.tv.api.presentation.TvInstallInstructionDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoRequestDto;

public final class WaitingConstraintsProvider implements wu.Producer {
    public final int kind;

    public WaitingConstraintsProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.WaitingForConstraints.c();
            case 1:
                return DownloadInfoRequestDto.c();
            case 2:
                return TvInstallInstructionDestination.a();
            case 3:
                // Reads the static AppTextStyle.DEFAULT field rather than building a style, so
                // callers of this branch receive that field's current object.
                return AppTextStyle.DEFAULT;
            default:
                try {
                    hu.t_2 value = ConfigHolder.value;
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                } catch (Throwable th) {
                    hu.r_2.a(th);
                    return null;
                }
        }
    }
}
