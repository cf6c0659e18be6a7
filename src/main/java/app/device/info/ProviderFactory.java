/*
 * Producer whose a() picks a branch by kind and casts source to match it. It builds a
 * LauncherIdentifier from a DeviceModule's application, an OmicronConfigProvider from
 * feature-toggle components, or an okio Path for a secure-storage connection's file. Any other
 * kind delegates to ModalAuthHostActivity.z. A mismatched source throws ClassCastException.
 */
package app.device.info;

import com.vk.auth.modal.base.ModalAuthHostActivity;

import app.device.info2.OmicronConfigProvider;
import app.securestorage.SecureStorage;
import app.update.FeatureToggleComponents;
import okio.Path;

public final class ProviderFactory implements wu.Producer {

    public final int kind;
    public final Object source;

    public ProviderFactory(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                DeviceModule deviceModule = (DeviceModule) obj;
                return new LauncherIdentifier(deviceModule.application);
            case 1:
                FeatureToggleComponents featureToggleComponents = (FeatureToggleComponents) obj;
                // logger, sessionStore and defaultValues are read through getValue() on every
                // call, while configStore is passed as the field itself.
                return new OmicronConfigProvider(
                        featureToggleComponents.logger.getValue(),
                        featureToggleComponents.configStore,
                        featureToggleComponents.sessionStore.getValue(),
                        featureToggleComponents.defaultValues.getValue());
            case 2:
                SecureStorage.SecureStorageConnection secureStorageConnection = (SecureStorage.SecureStorageConnection) obj;
                String str = Path.DIRECTORY_SEPARATOR;
                // Wraps the connection's file string as an okio Path.
                return Path.get(secureStorageConnection.file);
            default:
                return ModalAuthHostActivity.z((ModalAuthHostActivity) obj);
        }
    }
}
