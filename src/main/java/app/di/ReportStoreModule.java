/*
 * Creates a secret store around a newly made secret provider on each call, after null-checking the
 * first argument through getClass.
 */
package app.di;

import app.auth2.SecretStore;
import app.util.SecretProvider;

public final class ReportStoreModule implements modules.ModuleMarker {

    public static SecretStore provideSecretStore(modules.ModuleMarker deviceInfoSource, modules.ModuleMarker processCancelDownloadUseCase) {
        deviceInfoSource.getClass();
        SecretProvider secretProvider = new SecretProvider();
        return new SecretStore(secretProvider);
    }
}
