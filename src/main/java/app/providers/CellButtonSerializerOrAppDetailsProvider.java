/*
 * Supplies one of two serializers through a(), chosen by the int fixed at construction.
 */
package app.providers;

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

public final class CellButtonSerializerOrAppDetailsProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellButtonSerializerOrAppDetailsProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return com.vk.core.view.components.cell.Title.Along.Companion.serializer();
            // Any value but 0, negatives included, lands here, so 1 and -3 both get
            // appTypeSerializer().
            default:
                return AppDetailsDto.appTypeSerializer();
        }
    }
}
