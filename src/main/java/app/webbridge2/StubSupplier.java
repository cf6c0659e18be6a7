/*
 * Supplier whose get first passes the owning BrowserActivity to
 * DiStateGuards.requireFragmentDiState.
 */
package app.webbridge2;

import app.functions.Supplier;
import app.util.DiStateGuards;

public final class StubSupplier implements Supplier {
    public final BrowserActivity owner;

    public StubSupplier(BrowserActivity acceptFragment) {
        this.owner = acceptFragment;
    }

    @Override
    public final Object get() {
        DiStateGuards.requireFragmentDiState(this.owner);
        throw null;
    }
}
