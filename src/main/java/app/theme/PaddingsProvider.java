/*
 * Default-value factory keyed by kind. Kind 0 fails with an IllegalStateException for missing
 * LouisPaddings, and kind 1 returns the StoreApp URL serializer. Any other kind resolves the
 * StoreType that matches the current installer string.
 */
package app.theme;

import app.storeapp2.StoreAppProvider;
import app.storeapp2.StoreType;
import kotlin.jvm.functions.Function0;
import ru.vk.store.feature.storeapp.api.domain.StoreApp;

public final class PaddingsProvider implements Function0 {
    private final int kind;

    public PaddingsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("No LouisPaddings provided!");
            case 1:
                return StoreApp.urlSerializer();
            default: {
                StoreType.Companion companion = StoreType.Companion;
                String installer = (String) StoreAppProvider.provider.getValue();
                companion.getClass();
                // Store type whose id matches the installer, GOOGLE when none does.
                StoreType[] values = StoreType.values();
                // Linear scan over StoreType.values() in declaration order, so the first constant
                // whose id equals the installer wins. An installer with no matching id runs i up
                // to length, sets match to null and yields GOOGLE.
                int length = values.length;
                int i = 0;
                while (true) {
                    StoreType match;
                    if (i < length) {
                        match = values[i];
                        if (!match.id.equals(installer)) {
                            i++;
                            continue;
                        }
                    } else {
                        match = null;
                    }
                    return match == null ? StoreType.GOOGLE : match;
                }
            }
        }
    }
}
