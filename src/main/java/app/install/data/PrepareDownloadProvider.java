package app.install.data;

import app.rustore.update.UpdateState;
import ru.vk.store.feature.storeapp.details.aggregator.api.presentation.AggregatorDelegateState;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

/**
 * Picks a value by kind. Any kind above 1 except 2 returns the visible aggregator state.
 */
public final class PrepareDownloadProvider implements wu.a_2 {
    public final int kind;

    public PrepareDownloadProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.PrepareDownload.c();
            case 1:
                // The instance name passed here must stay unchanged, or a different instance is
                // obtained.
                xz.i_2 instance = xz.i_2.a("rustore_android");
                xu.j_2.d(instance, "getInstance(...)");
                return instance;
            case 2:
                return new UpdateState();
            default:
                return AggregatorDelegateState.Visible.a();
        }
    }
}
