/*
 * Returns the ContentDescription serializer for index 0, the label-ids serializer of AppDetailsDto
 * for index 1, and a float of 1.0 for any other index.
 */
package app.providers;

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

import slots.ComputedLocal;

public final class SerializerAppDetailsProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public SerializerAppDetailsProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            case 1:
                return AppDetailsDto.labelIdsSerializer();
            default:
                ComputedLocal floatLocal = material.FloatLocals.current;
                // The float is autoboxed to a Float, because create() returns Object.
                return 1.0F;
        }
    }
}
