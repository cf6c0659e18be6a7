/*
 * Returns an enum serializer for TextUtils.TruncateAt for index 0, and the icon-color serializer
 * of StoreAppCategoryDto for any other index.
 */
package app.providers;

import android.text.TextUtils;

import ru.vk.store.feature.storeapp.category.list.impl.data.dto.StoreAppCategoryDto;

import app.util.UiHelpers;

public final class StoreAppCategoryProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public StoreAppCategoryProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // The same call as TruncateAtProvider.create(): the name string and values() from
                // TextUtils.TruncateAt.
                return UiHelpers.createEnumSerializer(
                        "android.text.TextUtils.TruncateAt",
                        TextUtils.TruncateAt.values()
                );
            default:
                return StoreAppCategoryDto.iconColorSerializer();
        }
    }
}
