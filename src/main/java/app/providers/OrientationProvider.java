/*
 * Returns one of four results, chosen by index: a contextual serializer for icons.IconSource, the
 * serializer from ScreenshotOrientationDto, the shared default ScreenshotFallbacks instance, or
 * the value serializer of LastVerifyTimeDto.
 */
package app.providers;

import java.lang.annotation.Annotation;

import options.ScreenshotFallbacks;

import reflection.Reflection;

import ru.vk.store.feature.storeapp.details.impl.data.dto.ScreenshotOrientationDto;
import ru.vk.store.feature.storeapp.install.rapid.impl.data.LastVerifyTimeDto;

public final class OrientationProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public OrientationProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // A new serializer on each call, with no annotations.
                return new serializers.ContextualSerializer<>(
                        Reflection.factory.getOrCreateKotlinClass(
                                icons.IconSource.class
                        ),
                        new Annotation[0]
                );
            case 1:
                return ScreenshotOrientationDto.createSerializer();
            case 2:
                // A shared static instance, not a new object.
                return ScreenshotFallbacks.Default.instance;
            default:
                // Any index other than 0 to 2 reaches this branch, negatives included.
                return LastVerifyTimeDto.valueSerializer();
        }
    }
}
