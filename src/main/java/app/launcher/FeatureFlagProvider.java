/*
 * Returns one of several values chosen by kind. Kinds 0 and 1 read a composition local and return
 * null, kind 2 reports a capability check, and any other kind throws for an uninitialized "config"
 * property.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocal;
import app.device.SdkVersion;
import theme.ColorScheme;
import app.viewmodel.ViewModelStoreOwnerLocals;

public final class FeatureFlagProvider implements functions.Supplier {
    public final int kind;

    public FeatureFlagProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                CompositionLocal local = LauncherLocals.compositionLocal;
                return null;
            }
            case 1: {
                CompositionLocal local = ViewModelStoreOwnerLocals.INSTANCE.getViewModelStoreOwnerLocal();
                return null;
            }
            case 2:
                // Returns true only when SdkVersion.isAtLeast(23) and ColorScheme.isSupported()
                // both hold. The second check is skipped when the first fails.
                return Boolean.valueOf(SdkVersion.isAtLeast(23) && ColorScheme.isSupported());
            default:
                Intrinsics.throwUninitializedPropertyAccessException("config");
                // If it returned, this raises NullPointerException, so this branch
                // never yields a value.
                throw null;
        }
    }
}
