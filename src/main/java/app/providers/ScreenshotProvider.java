/*
 * Returns the ContentDescription serializer for index 0, the device-screen-type serializer of
 * ScreenshotDto for index 1, and a new VkSpacingVertical(0) for any other index.
 */
package app.providers;

import ru.vk.store.feature.storeapp.details.impl.data.dto.ScreenshotDto;

import spacing.VkSpacingVertical;

public final class ScreenshotProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public ScreenshotProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            case 1:
                return ScreenshotDto.deviceScreenTypeSerializer();
            default:
                // A new object made on each call, built with 0.
                return new VkSpacingVertical(0);
        }
    }
}
