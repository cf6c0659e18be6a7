/*
 * Default-value factory keyed by kind. Kind 0 fails for missing LouisTypography, 1 returns the
 * AppType serializer, 2 the shared UnitValue instance, and 3 the StoreType that
 * StoreConfig.storeTypeSupplier supplies. Any other kind returns the SettingsDestination
 * serializer.
 */
package app.theme;

import app.primitives.UnitValue;
import app.storeapp2.StoreConfig;
import app.storeapp2.StoreType;
import kotlin.jvm.functions.Function0;
import ru.vk.store.feature.settings.tv.api.presentation.SettingsDestination;
import ru.vk.store.feature.storeapp.api.domain.AppType;

/** Generated factory. */
public final class TypographyProvider implements Function0 {
    private final int kind;

    public TypographyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("No LouisTypography provided!");
            case 1:
                return AppType.createSerializer();
            case 2:
                return UnitValue.instance;
            case 3:
                // The supplier is queried again on each invoke rather than read once.
                return (StoreType) StoreConfig.storeTypeSupplier.get();
            default:
                return SettingsDestination.createSerializer();
        }
    }
}
