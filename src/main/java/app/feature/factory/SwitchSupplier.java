/*
 * Builds one of several objects on demand from one stored payload, and the integer kind decides
 * both how the payload is cast and what is produced. Kinds 0 to 4 yield a feature supplier, a
 * launcher identifier, a preferences DataStore, the current value of a Compose State, or a remote
 * holder's value. Any other kind treats the payload as a QR auth bottom sheet and checks its DI
 * state. Each kind must be paired with a payload of the matching type, or the cast throws
 * ClassCastException.
 */
package app.feature.factory;

import app.auth.qr.QrAuthBottomSheet;
import app.device.info.DeviceModule;
import app.device.info.LauncherIdentifier;
import app.dispatch.KindSupplier;
import app.feature.binding.FeatureSupplier;
import androidx.compose.runtime.State;
import app.update.FeatureToggleComponents;
import app.update.CorruptionHandler;
import app.util.DiStateGuards;
import app.value.RemoteValueHolder;

// Provider lambda; the case index picks what is built from the payload.
public final class SwitchSupplier implements wu.Producer {

    /**
     * Picks the branch in a(). It is final, so one instance keeps producing the same kind of
     * result.
     */
    public final int kind;
    public final Object payload;

    public SwitchSupplier(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                FeatureArgs args = (FeatureArgs) payload;
                return new FeatureSupplier(args.feature, args.factory.a());
            }
            case 1: {
                DeviceModule module = (DeviceModule) payload;
                return new LauncherIdentifier(module.application);
            }
            case 2: {
                FeatureToggleComponents components = (FeatureToggleComponents) payload;
                CorruptionHandler impl = new CorruptionHandler(components);
                // The corruption handler and the kind-1 KindSupplier passed as the second create
                // argument are built from the same components object.
                return androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE.create(new androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<>(impl), new KindSupplier(1, components));
            }
            case 3: {
                // The State is read at call time, so each a() call returns its latest value rather
                // than one captured at construction.
                return ((State) payload).getValue();
            }
            case 4: {
                return ((RemoteValueHolder) payload).value();
            }
            default: {
                QrAuthBottomSheet sheet = (QrAuthBottomSheet) payload;
                int flags = QrAuthBottomSheet.DEFAULT_VALUE;
                DiStateGuards.requireComponentDiState(sheet);
                throw null;
            }
        }
    }
}
