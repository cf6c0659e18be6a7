/*
 * Assembles the secure-storage module of the app.secure package from ten collaborators and passes
 * them to its constructor in the order they arrive. First it null-checks the identity adapter
 * through getClass, which is not passed on, and four other arguments through Kotlin parameter
 * checks. The remaining six go through unchecked.
 */
package app.di;

import android.content.Context;

import app.auth.factories.RemoteConfigHolder;
import app.auth2.SecretStore;
import app.crypto2.LazyDependencies;
import app.json.config.TokenProvider;
import app.modules.IdentityAdapter;
import app.state.StateProvider;
import app.storage.MasterKeyHolder;
import analytics2.AppDependencies;
import api.serialization.JsonConverterFactories;

public final class SecureStorageModule implements modules.ModuleMarker {

    /**
     * The returned class has the same simple name as this one, so the return type is written fully
     * qualified.
     */
    public static app.secure.SecureStorageModule provideSecureStorageModule(
            IdentityAdapter identityAdapter,
            Context context,
            RemoteConfigHolder remoteConfigHolder,
            JsonConverterFactories jsonConverterFactories,
            StateProvider stateProvider,
            javax.inject.Provider provider,
            MasterKeyHolder masterKeyHolder,
            LazyDependencies lazyDependencies,
            SecretStore secretStore,
            TokenProvider tokenProvider,
            AppDependencies appDependencies
    ) {
        identityAdapter.getClass();
        // The failure messages use the labels given here, not the Java parameter names. A null
        // masterKeyHolder reports aeadProvider, and a null tokenProvider reports jsonProvider.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "masterKeyProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterKeyHolder, "aeadProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenProvider, "jsonProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appDependencies, "tracerLib");
        return new app.secure.SecureStorageModule(
                context,
                remoteConfigHolder,
                jsonConverterFactories,
                stateProvider,
                provider,
                masterKeyHolder,
                lazyDependencies,
                secretStore,
                tokenProvider,
                appDependencies
        );
    }
}
