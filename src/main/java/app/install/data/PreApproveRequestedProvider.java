package app.install.data;

import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

/**
 * Always returns InstallTaskDto.PreApproveRequested.a(); this class has no kind selector.
 */
public final class PreApproveRequestedProvider implements wu.Producer {
    @Override
    public final Object a() {
        return InstallTaskDto.PreApproveRequested.a();
    }
}
