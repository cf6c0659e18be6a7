/*
 * Default-value factory keyed by kind. Kind 0 fails for missing LouisSizes, 1 returns the
 * InstallFilesMetadataDto.Absent serializer, 2 a new empty LinkedHashSet, and 3 the StoreApp
 * event-ids serializer. Any other kind throws an uninitialized-property error for "context".
 */
package app.theme;

import kotlin.jvm.functions.Function0;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;
import ru.vk.store.feature.storeapp.api.domain.StoreApp;
import ru.vk.store.feature.storeapp.install.impl.data.InstallFilesMetadataDto;

public final class SizesProvider implements Function0 {
    private final int kind;

    public SizesProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("No LouisSizes provided!");
            case 1:
                return InstallFilesMetadataDto.Absent.createSerializer();
            case 2:
                // Each call makes a fresh set, so callers never share one; the set keeps insertion
                // order.
                return new LinkedHashSet<>();
            case 3:
                return StoreApp.eventIdsSerializer();
            default:
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
        }
    }
}
