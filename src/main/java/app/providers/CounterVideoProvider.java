/*
 * Returns a contextual serializer for VkCounter.CounterAppearance for index 0, the host serializer
 * of VideoFileDto for index 1, and an object from the AuthDefaults factory for any other index.
 */
package app.providers;

import com.vk.auth.DefaultAuthActivity;
import com.vk.core.view.components.counter.VkCounter;

import java.lang.annotation.Annotation;

import reflection.Reflection;

import ru.vk.store.feature.storeapp.details.impl.data.dto.VideoFileDto;

public final class CounterVideoProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public CounterVideoProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // Wraps the Kotlin class of CounterAppearance with no annotations.
                return new serializers.ContextualSerializer<>(
                        Reflection.factory.getOrCreateKotlinClass(
                                VkCounter.CounterAppearance.class
                        ),
                        new Annotation[0]
                );
            case 1:
                return VideoFileDto.hostSerializer();
            default:
                DefaultAuthActivity activity = DefaultAuthActivity.current;
                // Any index other than 0 and 1 ends here, including negatives.
                return authflow.AuthDefaults.Factory.create();
        }
    }
}
