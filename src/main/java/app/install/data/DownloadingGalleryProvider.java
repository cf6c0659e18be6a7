/*
 * Returns, by kind, a downloading task value, the app-gallery destination, or vendor
 * recommendations content. The field is final, so the branch an instance takes never changes after
 * construction.
 */
package app.install.data;

import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppGalleryDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.VendorRecommendationsContentDto;

public final class DownloadingGalleryProvider implements wu.Producer {
    public final int kind;

    public DownloadingGalleryProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.Downloading.c();
            case 1:
                return AppGalleryDestination.a();
            default:
                // Any kind other than 0 and 1 lands here.
                return VendorRecommendationsContentDto.a();
        }
    }
}
