/*
 * Takes no source. Kind 0 returns a new InstallEventChannels, and any other kind never returns a
 * value.
 */
package app.factory;

import app.install.data.InstallEventChannels;
import app.util.DiStateGuards;
import com.vk.auth.ui.ComponentDiState;
import functions.Supplier;

public final class SimpleProvider implements Supplier {
    public final int kind;

    public SimpleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new InstallEventChannels();
            default:
                DiStateGuards.requireComponentDiState(new ComponentDiState());
                // If the guard returns normally, throw null raises a NullPointerException, so this
                // branch ends in an exception either way.
                throw null;
        }
    }
}
