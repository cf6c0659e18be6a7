/*
 * Returns an object chosen by kind. Kind 0 builds a ReactionHandler from the install domain,
 * remote config and feature toggles of a StoreAppInstallComponent. Any other kind completes the
 * source Deferred.Completer with true and returns the unit value.
 */
package app.factory;

import install.patch.ReactionHandler;
import deferred.Deferred;
import app.primitives.UnitValue;
import functions.Supplier;

public final class ActionProvider implements Supplier {
    public final int kind;
    public final Object source;

    public ActionProvider(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        // The type of source depends on kind, so a kind paired with the wrong source fails with
        // ClassCastException at the cast.
        switch (kind) {
            case 0:
                StoreAppInstallComponent component = (StoreAppInstallComponent) source;
                return new ReactionHandler(component.getInstallDomain(), component.getStoreAppInstallRemoteConfig(), component.featureToggles);
            default:
                ((Deferred.Completer) source).complete(Boolean.TRUE);
                return UnitValue.instance;
        }
    }
}
