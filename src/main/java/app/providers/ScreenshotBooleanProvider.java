/*
 * Returns the ContentDescription serializer for index 0, the screenshot-orientation serializer of
 * ScreenshotDto for index 1, and Boolean.FALSE for any other index.
 */
package app.providers;

import options.Flags;

import ru.vk.store.feature.storeapp.details.impl.data.dto.ScreenshotDto;

import app.ui.slots.StateHolder;

public final class ScreenshotBooleanProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public ScreenshotBooleanProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            case 1:
                return ScreenshotDto.screenshotOrientationSerializer();
            // Every index other than 0 and 1 gives the boxed constant false.
            default:
                StateHolder flagLocal = Flags.local;
                return Boolean.FALSE;
        }
    }
}
