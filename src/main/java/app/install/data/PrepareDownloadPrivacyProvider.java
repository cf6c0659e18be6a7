/*
 * Returns, by kind, a prepare-download task value, the privacy data destination, an update-task
 * confirmation value, a new ConcurrentStateMap, the visible aggregator state, or a new
 * HttpClientFactory. Branches using new give each call its own instance.
 */
package app.install.data;

import vk.network.HttpClientFactory;
import app.state6.ConcurrentStateMap;
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto;
import ru.vk.store.feature.storeapp.details.aggregator.api.presentation.AggregatorDelegateState;
import ru.vk.store.feature.storeapp.details.privacy.api.presentation.StoreAppPrivacyDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

public final class PrepareDownloadPrivacyProvider implements wu.Producer {
    public final int kind;

    public PrepareDownloadPrivacyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.PrepareDownload.a();
            case 1:
                return StoreAppPrivacyDestination.Data.a();
            case 2:
                return RuStoreUpdateTaskDto.ConfirmationShown.a();
            case 3:
                // A new map is made per call, so callers do not share state through this branch.
                return new ConcurrentStateMap();
            case 4:
                return AggregatorDelegateState.Visible.b();
            default:
                // Default for kind 5 and any unmatched kind.
                return new HttpClientFactory();
        }
    }
}
