/*
 * For index 0, returns the ContentDescription serializer; for any other index, including
 * negatives, returns the app-type serializer of StoreAppCategoryDto.
 */
package app.providers;

import ru.vk.store.feature.storeapp.category.list.impl.data.dto.StoreAppCategoryDto;

public final class CategoryProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public CategoryProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            default:
                return StoreAppCategoryDto.appTypeSerializer();
        }
    }
}
