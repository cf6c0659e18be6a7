/*
 * Removes the given key from the wrapped cache on each call and returns unit; ScopedProvider fills
 * a cache of the same type.
 */
package app.ui.widgets;

import app.install.ProcessPreApproveErrorUseCase;
import app.primitives.UnitValue;
import kotlin.jvm.functions.Function1;

public final class MapRemover implements Function1 {
    public final ProcessPreApproveErrorUseCase cache;

    public MapRemover(ProcessPreApproveErrorUseCase remAssets) {
        this.cache = remAssets;
    }

    @Override
    public final Object invoke(Object k) {
        this.cache.remove(k);
        return UnitValue.INSTANCE;
    }
}
