/*
 * Has two branches on kind. Kind 0 wraps the component's install state source in an
 * InstallFilesRepositoryHolder. Any other kind reads a Boolean through a ValueSupplier of kind 2
 * over an OptionalFlag, and falls back to false when the flag is null.
 */
package app.factory;

import install.patch.InstallFilesRepositoryHolder;
import flag.OptionalFlag;
import functions.Supplier;
import suppliers.ValueSupplier;

public final class OptionalFlagProvider implements Supplier {
    public final int kind;
    public final Object source;

    public OptionalFlagProvider(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                StoreAppInstallComponent component = (StoreAppInstallComponent) source;
                return new InstallFilesRepositoryHolder(component.getInstallStateSource());
            default:
                OptionalFlag optionalFlag = (OptionalFlag) source;
                if (optionalFlag != null) {
                    // The supplier must return a Boolean, or the cast throws. It is unboxed here
                    // and boxed again on return.
                    return ((Boolean) new ValueSupplier(2, optionalFlag).get()).booleanValue();
                }
                return false;
        }
    }
}
