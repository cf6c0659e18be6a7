/*
 * Picks one of three unrelated objects in create(), chosen by the index fixed at construction: a
 * contextual serializer for VkBadge.BadgeStyle, the event-ids serializer of AppDetailsDto, or a
 * ColorScheme built from constant colors. Apart from index, no state is kept, and nothing is
 * cached between calls.
 */
package app.providers;

import com.vk.core.view.components.badge.VkBadge;

import graphics.Color;
import graphics.ColorKt;

import java.lang.annotation.Annotation;

import material.ColorScheme;

import reflection.Reflection;

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

public final class BadgeAppDetailsProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public BadgeAppDetailsProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        // Only 0 and 1 have their own branches; every other int, negatives included, builds the
        // ColorScheme.
        switch (this.index) {
            case 0:
                // No annotations are attached, so the annotation array is empty; a new serializer
                // object is made on each call.
                return new serializers.ContextualSerializer<>(
                        Reflection.factory.getOrCreateKotlinClass(
                                VkBadge.BadgeStyle.class
                        ),
                        new Annotation[0]
                );
            case 1:
                return AppDetailsDto.eventIdsSerializer();
            default:
                // Each ColorKt.Color call turns a long literal into the long color value that the
                // scheme constructor takes.
                long applicationError = ColorKt.Color(4284612846L);

                long patternElement = ColorKt.Color(4281794739L);
                long abstractMap = ColorKt.Color(4278442694L);
                long materialTheme = ColorKt.Color(4278290310L);

                long applicationError2 = Color.base;
                long materialTheme2 = ColorKt.Color(4289724448L);
                long abstractMap2 = Color.surface;

                // The arguments are positional: applicationError2 fills slots 5, 6, 8 and 12, and
                // Color.surface fills slots 9 to 11, so moving a line changes which role gets
                // which color.
                return new ColorScheme(
                        applicationError,
                        patternElement,
                        abstractMap,
                        materialTheme,
                        applicationError2,
                        applicationError2,
                        materialTheme2,
                        applicationError2,
                        abstractMap2,
                        abstractMap2,
                        abstractMap2,
                        applicationError2
                );
        }
    }
}
