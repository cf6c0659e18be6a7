/*
 * Default-value factory keyed by kind. Kind 0 fails with an IllegalStateException saying no
 * LouisAccessibility was provided, and kind 1 returns the StoreApp label-ids serializer. Kind 2
 * throws an uninitialized-property error for "context", and every other kind returns the shared
 * UnitValue instance.
 */
package app.theme;

import app.primitives.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ru.vk.store.feature.storeapp.api.domain.StoreApp;

public final class AccessibilityProvider implements Function0 {
    private final int kind;

    public AccessibilityProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("No LouisAccessibility provided!");
            case 1:
                return StoreApp.labelIdsSerializer();
            case 2:
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            default:
                return UnitValue.instance;
        }
    }
}
