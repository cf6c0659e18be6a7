/*
 * Returns a new parametrized serializer for android.util.Size for index 0, the games-content
 * serializer of StoreAppCategoriesDto for index 1, and the shared SizeCategoriesDefaults instance
 * for any other index.
 */
package app.providers;

import android.util.Size;

import defaults.SizeCategoriesDefaults;

import reflection.Reflection;

import ru.vk.store.feature.storeapp.category.list.impl.data.dto.StoreAppCategoriesDto;

public final class SizeCategoriesProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public SizeCategoriesProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // Passes null as the second argument and an empty KSerializer array, so no nested
                // serializers are supplied.
                return new serializers.ParametrizedSerializer<>(
                        Reflection.factory.getOrCreateKotlinClass(
                                Size.class
                        ),
                        null,
                        new serializers.KSerializer[0]
                );
            case 1:
                return StoreAppCategoriesDto.contentGamesSerializer();
            default:
                // Negatives and indexes above 1 reach this.
                return SizeCategoriesDefaults.instance;
        }
    }
}
