/*
 * Returns the ContentDescription serializer for index 0, and the VideoOrientationDto serializer
 * for any other index.
 */
package app.providers;

import ru.vk.store.feature.storeapp.details.impl.data.dto.VideoOrientationDto;

public final class VideoOrientationProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public VideoOrientationProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            // Covers every index except 0, negatives included.
            default:
                return VideoOrientationDto.serializer();
        }
    }
}
