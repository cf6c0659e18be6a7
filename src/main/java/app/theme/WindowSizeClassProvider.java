/*
 * Function0 whose behaviour is set by the constructor used. The no-arg form gives kind 0, which
 * fails with an IllegalStateException saying WindowSizeClass is not present. The
 * FeatureDatabase_Impl form gives kind 1, which returns a new ValueUtils on each invoke.
 */
package app.theme;

import app.util.ValueUtils;
import com.vk.toggle.internal.storage.database.FeatureDatabase_Impl;
import kotlin.jvm.functions.Function0;

public final class WindowSizeClassProvider implements Function0 {
    private final int kind;

    public WindowSizeClassProvider() {
        this.kind = 0;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("CompositionLocal WindowSizeClass not present");
            default:
                return new ValueUtils();
        }
    }

    public WindowSizeClassProvider(FeatureDatabase_Impl _database_Impl) {
        this.kind = 1;
    }
}
