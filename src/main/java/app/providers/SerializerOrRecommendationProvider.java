/*
 * a() returns ContentDescription's serializer for variant 0 and
 * BririLinDestination.childSerializers() for any other int.
 */
package app.providers;

import ru.vk.store.feature.storeapp.recommendation.start.mobile.api.presentation.BririLinDestination;

public final class SerializerOrRecommendationProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SerializerOrRecommendationProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            default:
                // Any nonzero variant, e.g. 1 or -1, returns childSerializers()'s value unchanged.
                return BririLinDestination.childSerializers();
        }
    }
}
