/*
 * Returns an enum serializer for VkCounter.CounterMode for index 0, and the orientation serializer
 * of VideoFileDto for every other index.
 */
package app.providers;

import com.vk.core.view.components.counter.VkCounter;

import ru.vk.store.feature.storeapp.details.impl.data.dto.VideoFileDto;

import app.util.UiHelpers;

public final class CounterModeProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public CounterModeProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // The first argument is the name given to the serializer; the constants come from
                // a new values() array.
                return UiHelpers.createEnumSerializer(
                        "com.vk.core.view.components.counter.VkCounter.Mode",
                        VkCounter.CounterMode.values()
                );
            default:
                return VideoFileDto.orientationSerializer();
        }
    }
}
