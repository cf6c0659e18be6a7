/*
 * Zero-argument callback whose work depends on kind. Kind 0 treats the target as a
 * LayerEffectNode, invalidates its drawing and returns the unit value. Any other kind treats the
 * target as a StoreAppInstallComponent and builds an InstallStatusObserver from it.
 */
package app.graphics.gesture;

import app.factory.StoreAppInstallComponent;
import kotlin.jvm.functions.Function0;
import app.install.flow.InstallStatusObserver;
import app.primitives.UnitValue;
import app.ui.node.NodeInvalidation;

public final class FactoryLambda implements Function0 {
    public final int kind;
    public final Object target;

    public FactoryLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return create();
    }

    public final Object create() {
        // A kind that does not match the target's real type fails with ClassCastException at the
        // cast here, not when the lambda is built.
        switch (this.kind) {
            case 0:
                NodeInvalidation.invalidateDraw((LayerEffectNode) this.target);
                return UnitValue.INSTANCE;
            default:
                {
                    StoreAppInstallComponent storeAppInstallComponent = (StoreAppInstallComponent) this.target;
                    // Each call builds a new observer from the component's installer, its install
                    // domain and an info provider taken from its app downloader.
                    return new InstallStatusObserver(storeAppInstallComponent.installer, storeAppInstallComponent.getInstallDomain(), storeAppInstallComponent.appDownloader.getRuStoreInfoProvider());
                }
        }
    }
}
