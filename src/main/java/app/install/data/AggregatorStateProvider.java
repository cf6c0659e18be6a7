package app.install.data;

import app.device.info2.ConfigEvents;
import app.util.DefaultState;
import ru.vk.store.feature.storeapp.details.aggregator.api.presentation.AggregatorDelegateState;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.lib.zip.ZippedFileProvider;

/**
 * Picks a value by kind. ConfigEvents and DefaultState are built fresh on every call.
 */
public final class AggregatorStateProvider implements wu.a_2 {
    public final int kind;

    public AggregatorStateProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.PreApproveShown.a();
            case 1:
                return new ConfigEvents();
            case 2:
                return AggregatorDelegateState.DisplayedSource.Default.a();
            case 3:
                String tag = ZippedFileProvider.TAG;
                cy.c_2 dispatcher = sx.w0_2.a;
                cy.b_2 ioDispatcher = cy.b_2.c;
                // nu.b_2.a() runs on every call, so this branch does not reuse a value cached from
                // an earlier call.
                sx.h2_2 job = nu.b_2.a();
                return sx.g0_2.a(lu.h_2.a_2.a_3.c(ioDispatcher, job));
            default:
                return new DefaultState();
        }
    }
}
