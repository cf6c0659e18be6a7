/*
 * Runs one action per invoke, chosen by kind, with payload cast to that branch's type. Kind 0 asks
 * a BaseAuthFragment for its presenter and does not return normally. Kind 1 calls a
 * ClickableNode's onClick and reports true. Any other kind builds a store from an UpdateComponent.
 */
package app.ui.indication;

import app.miniapp.state.ClickableNode;
import app.ui5.ActionMapper;
import app.update2.UpdateComponent;
import entry.AppEntryPoint;
import kotlin.jvm.functions.Function0;
import permissions.PermissionsAltcraftExportSnapshotSerializer;
import recovery.CorruptionHandler;
import store.StoreFactory;

/**
 * Generated factory: runs the action selected by kind.
 */
public final class ActionRunner implements Function0 {
    private final int kind;
    private final Object payload;

    public ActionRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (kind) {
            case 0: {
                BaseAuthFragment owner = (BaseAuthFragment) payload;
                owner.getPresenter();
                throw null;
            }
            case 1: {
                ClickableNode store = (ClickableNode) payload;
                store.onClick.get();
                // Returns TRUE whenever onClick.get() finishes without throwing.
                return Boolean.TRUE;
            }
            default: {
                UpdateComponent holder = (UpdateComponent) payload;
                PermissionsAltcraftExportSnapshotSerializer repo =
                        PermissionsAltcraftExportSnapshotSerializer.INSTANCE;
                CorruptionHandler first = new CorruptionHandler<>(
                        new ActionMapper(2, holder));
                AppEntryPoint second = new AppEntryPoint(1, holder);
                // The store gets the shared serializer instance, a CorruptionHandler wrapping an
                // ActionMapper of kind 2, and an AppEntryPoint of kind 1; both the mapper and the
                // entry point are bound to the same holder.
                return StoreFactory.create(repo, first, second);
            }
        }
    }
}
