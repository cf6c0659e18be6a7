/*
 * Function whose behavior is chosen by kind. Kind 0 builds a ClearTaskDataUseCase by passing the
 * TextBlock argument to the wrapped function, then adds that use case's key to BitmapConsumer's
 * shared cache under the shared lock. Any other kind wraps the stored ScopeOwner in a new
 * OwnerWrapper.
 */
package app.install;

import kotlin.jvm.functions.Function1;

import owners.OwnerWrapper;
import owners.ScopeOwner;

import app.ui.slots.LayerSource;

public final class CachedFactory implements Function1 {
    public final int kind;
    public final Object source;

    public CachedFactory(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object sourceValue = this.source;
        switch (i) {
            case 0:
                ClearTaskDataUseCase clearTaskDataUseCase = (ClearTaskDataUseCase) ((Function1) sourceValue).invoke((TextBlock) obj);
                // The cache is read, extended and reassigned in one step inside the shared lock,
                // so concurrent calls cannot overwrite each other's additions.
                synchronized (BitmapConsumer.lock) {
                    BitmapConsumer.cache = BitmapConsumer.cache.plus(clearTaskDataUseCase.getKey());
                }
                return clearTaskDataUseCase;
            default:
                ScopeOwner owner = (ScopeOwner) sourceValue;
                LayerSource layerSource = (LayerSource) obj;
                return new OwnerWrapper(owner);
        }
    }
}
