/*
 * Produces a value on demand through the no-argument a(), for one of five targets chosen by
 * commandKind. Kind 0 drops a TextFieldHolder's layout cache and invalidates the node. Kinds 1 to
 * 3 build a loading dialog, a lottie remote config and a device info provider from their targets.
 * Any other kind sends a result event, with result set to true, through a mini app bridge's host.
 */
package app.ui2;

import android.content.Context;

import app.host.AppHost;
import app.device.info.DeviceModule;
import app.device.info.DeviceInfoProvider;
import app.dialog.country.CountryPickerBottomSheet;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import app.primitives.UnitValue;
import app.progress.LoadingDialog;
import app.auth.factories.RemoteConfigHolder;
import app.webbridge2.MiniAppBridge;

import miniapp.dispatch.DispatchMethod;

import org.json.JSONObject;

import ru.vk.store.lib.network.lottie.domain.NetworkLottieRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class SupplierFunction implements wu.Producer {
    public final int commandKind;
    public final Object target;

    public SupplierFunction(int commandKind, Object target) {
        this.commandKind = commandKind;
        this.target = target;
    }

    @Override
    public final Object a() {
        // Any throwable, checked ones included, leaves a() unchanged and unwrapped.
        try {
            switch (this.commandKind) {
                case 0:
                    TextFieldHolder textFieldHolder = (TextFieldHolder) this.target;
                    // With the cache cleared, the next text update takes the null-cache path of
                    // the text callbacks and builds a fresh cache and layout request.
                    textFieldHolder.layoutCache = null;
                    SemanticsModifierNodeKt.invalidateSemantics(textFieldHolder);
                    LayoutModifierNodeKt.invalidateMeasurement(textFieldHolder);
                    DrawModifierNodeKt.invalidateDraw(textFieldHolder);
                    // TRUE is returned once the cache is cleared and all three invalidations are
                    // requested.
                    return Boolean.TRUE;
                case 1:
                    Context context = ((CountryPickerBottomSheet) this.target).requireContext();
                    return new LoadingDialog(10, context);
                case 2:
                    RemoteConfigHolder remoteConfigHolder = (RemoteConfigHolder) this.target;
                    return new NetworkLottieRemoteConfig(remoteConfigHolder.getToggles());
                case 3:
                    // The module's existing provider must be non-null, or this throws before
                    // anything is built; that provider is not returned.
                    Intrinsics.checkNotNullParameter(((DeviceModule) this.target).getDeviceInfoProvider(), "deviceInfoProvider");
                    // A fresh provider over the module's application and device id source.
                    return new DeviceInfoProvider(((DeviceModule) this.target).application, ((DeviceModule) this.target).lazyDeviceIdData.getValue());
                default:
                    MiniAppBridge miniAppBridge = (MiniAppBridge) this.target;
                    // JSONObject.put returns the same object, so result is the new object with
                    // result set to true.
                    JSONObject result = new JSONObject().put("result", true);
                    AppHost appHost = miniAppBridge.miniAppHost;
                    Intrinsics.checkNotNull(result);
                    appHost.sendCallback(DispatchMethod.RESULT_EVENT, result);
                    return UnitValue.instance;
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never reached; it only lets a()
            // end without a return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // as it is.
        throw (T) thrown;
    }
}
