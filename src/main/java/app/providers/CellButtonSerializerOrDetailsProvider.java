/*
 * Returns, through a(), either a serializer or null, chosen by the int fixed at construction: 0
 * gives Title.Along's companion serializer, 1 gives AppDetailsDto.versionTypeSerializer().
 */
package app.providers;

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

public final class CellButtonSerializerOrDetailsProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellButtonSerializerOrDetailsProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return com.vk.core.view.components.cell.Title.Along.Companion.serializer();
            case 1:
                return AppDetailsDto.versionTypeSerializer();
            default:
                {
                    // Only touches the composition local; no value is supplied.
                    m1.o0_2 local = f1.l1_2.a;
                    // Every variant besides 0 and 1, negatives included, returns null here, so
                    // callers must handle a null result.
                    return null;
                }
        }
    }
}
