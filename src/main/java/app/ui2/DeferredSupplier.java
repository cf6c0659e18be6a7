/*
 * Produces one of four objects on demand from a target, chosen by a variant code. It can clear a
 * pending request on a Compose modifier node and invalidate the node, create a fresh DeviceStatus,
 * build a user-id provider from device info, or return the network module's lazily created HTTP
 * client factory. Every variant above 2 takes the last path.
 */
package app.ui2;

import android.content.Context;
import android.os.BatteryManager;
import android.os.PowerManager;

import app.device.info.DeviceModule;
import app.device.info.DeviceStatus;
import app.device.info2.OmicronUserIdProvider;
import app.update.FeatureToggleComponents;

import callbacks.Supplier;

import vk.network.HttpClientFactory;
import vk.network.NetworkModule;

import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;

public final class DeferredSupplier implements Supplier {
    public final int variant;
    public final Object target;

    @Override // callbacks.Supplier
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ProcessPreApproveRequestedUseCase processPreApproveRequestedUseCase = (ProcessPreApproveRequestedUseCase) target;
                // Pending is cleared before the semantics, layout and draw invalidations, so the
                // passes they schedule see the cleared state. The call then reports true.
                processPreApproveRequestedUseCase.pending = null;
                SemanticsModifierNodeKt.invalidateSemantics(processPreApproveRequestedUseCase);
                LayoutModifierNodeKt.invalidateMeasurement(processPreApproveRequestedUseCase);
                DrawModifierNodeKt.invalidateDraw(processPreApproveRequestedUseCase);
                return Boolean.TRUE;
            case 1:
                Context context = ((DeviceModule) target).application;
                DeviceStatus deviceStatus = new DeviceStatus();
                PowerManager powerManager = context.getSystemService(PowerManager.class);
                BatteryManager batteryManager = context.getSystemService(BatteryManager.class);
                return deviceStatus;
            case 2:
                return new OmicronUserIdProvider(((FeatureToggleComponents) target).deviceInfo);
            default:
                // Reading defaultLazy puts off creating the factory until the first call that
                // needs it.
                return (HttpClientFactory) ((NetworkModule) target).defaultLazy.getValue();
        }
    }

    public DeferredSupplier(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }
}
