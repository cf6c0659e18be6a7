/*
 * Returns, by kind, a pre-approve preparation task value, a download-info request value, a new
 * DefaultConfig, an update download-error value, a new UuidFactory, a number format, or a network
 * constraint value for any kind outside 0 to 5.
 */
package app.install.data;

import app.format.NumberFormats;
import app.rustore.update.UuidFactory;
import app.util.DefaultConfig;
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.download.AppDownloadInfoRequestDto;
import ru.vk.store.lib.network.settings.data.NetworkConstraintDto;

public final class PreparePreApproveNetworkProvider implements wu.Producer {
    public final int kind;

    public PreparePreApproveNetworkProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.PreparePreApprove.b();
            case 1:
                return AppDownloadInfoRequestDto.a();
            case 2:
                return new DefaultConfig();
            case 3:
                return RuStoreUpdateTaskDto.DownloadError.a();
            case 4:
                return new UuidFactory();
            case 5:
                // In DecimalFormat syntax, #,##0 groups thousands and shows no fraction digits, so
                // 1234567 is written as 1,234,567 with the locale's grouping mark.
                return NumberFormats.forPattern("#,##0");
            default:
                return NetworkConstraintDto.a();
        }
    }
}
