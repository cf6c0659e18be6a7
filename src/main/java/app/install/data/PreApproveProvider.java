package app.install.data;

import app.di3.JsonOptionsHelper;
import app.webbridge2.MiniAppBridge;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

/**
 * Picks a value by kind. Each branch builds a fresh object.
 */
public final class PreApproveProvider implements wu.a_2 {
    public final int kind;

    public PreApproveProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.PreApproveRequested.b();
            case 1:
                return new JsonOptionsHelper();
            default:
                // A new instance on every call, so settings applied here never leak between
                // callers.
                m7.o_2 options = new m7.o_2();
                options.S(0);
                options.N(new m7.c_2());
                options.N(new m7.b_2());
                options.P(250L);
                return options;
        }
    }

    /**
     * Fixes kind to 1, so a() yields a new JsonOptionsHelper.
     */
    public PreApproveProvider(MiniAppBridge bridge) {
        this.kind = 1;
    }
}
