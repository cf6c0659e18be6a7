/*
 * Factory keyed by kind: 0 returns the shared UnitValue instance, 1 a new AnalyticsTagsKt, 2 the
 * MineAppsOnboardingDestination serializer, and any other kind a new PermissionsPlaceholder. Kind
 * 1 and the default build a fresh object on every invoke.
 */
package app.ui.button;

import analytics2.AnalyticsTagsKt;
import app.primitives.UnitValue;
import kotlin.jvm.functions.Function0;
import permissions.PermissionsPlaceholder;
import ru.vk.store.feature.mine.apps.onboarding.api.presentation.MineAppsOnboardingDestination;

/** Generated factory. */
public final class DestinationProvider implements Function0 {
    private final int kind;

    public DestinationProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return UnitValue.instance;
            case 1:
                return new AnalyticsTagsKt();
            case 2:
                return MineAppsOnboardingDestination.INSTANCE.serializer();
            default:
                return new PermissionsPlaceholder();
        }
    }
}
