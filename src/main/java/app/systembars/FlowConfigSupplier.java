/*
 * Runs one of three jobs by kind: removes the status-bar overlay from a
 * CustomSystemBarsDecorator's content layout, wraps the start-flow module's current remote config,
 * or opens a CameraManager and returns its result.
 */
package app.systembars;

import camera.CameraManager;
import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;
import ru.vk.store.feature.startflow.api.domain.StartFlowRemoteConfig;
import startflow.StartFlowModule;

public final class FlowConfigSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public FlowConfigSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((CustomSystemBarsDecorator) this.target).getContentLayout().removeStatusBarOverlay();
                // The overlay removal is a side effect only; Unit is returned so the lambda fits
                // Function0.
                return UnitValue.instance;
            case 1:
                return new StartFlowRemoteConfig(((StartFlowModule) this.target).remoteConfigProvider.getConfig());
            default:
                return ((CameraManager) this.target).open();
        }
    }
}
