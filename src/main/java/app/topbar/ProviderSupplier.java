/*
 * Kind selects the job. Kind 0 reads the top bar's transform fraction, and kind 1 makes a key
 * holder after checking its dependencies. Kind 2 wraps the install request queue in an error
 * callback, and the default checks a component's DI state.
 */
package app.topbar;

import errors.ErrorReporter;
import app.crypto.KeyHolder;
import app.logging.database.UpdateArgs;
import app.logging.impl.PublicKeyProvider;
import app.rustore.update.InstallRequestQueue;
import app.rustore.update2.UpdateDependencies;
import app.util.DiStateGuards;
import app.di.ComponentHolder;

import com.vk.core.view.components.topbar.VkTopBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.vk.store.feature.rustore.update.impl.domain.InstallErrorCallback;

public final class ProviderSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ProviderSupplier(int p1, Object p2) {
        this.kind = p1;
        this.value = p2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VkTopBar bar = (VkTopBar) this.value;
                int stable = VkTopBar.$stable;
                return bar.getTransformFraction();
            case 1:
                UpdateArgs args = (UpdateArgs) this.value;
                // The lazy provider is forced and the reporter fetched first, so the null checks
                // below fail before any holder is created if either is missing.
                PublicKeyProvider publicKeyProvider = (PublicKeyProvider) args.publicKeyProvider.getValue();
                ErrorReporter nonFatalErrorSender = args.errorReporters.get();
                Intrinsics.checkNotNullParameter(publicKeyProvider, "publicKeyProvider");
                Intrinsics.checkNotNullParameter(nonFatalErrorSender, "nonFatalErrorSender");
                return new KeyHolder();
            case 2:
                InstallRequestQueue repository = ((UpdateDependencies) this.value).getRepository();
                return new InstallErrorCallback(repository);
            default:
                // This branch never returns a value.
                DiStateGuards.requireComponentDiState(((ComponentHolder) this.value).component);
                throw null;
        }
    }
}
