/*
 * Returns a contextual serializer for VkCell.ViewParams for index 0, the AppReviewReaction
 * serializer for index 1, and a new DefaultPermissions for any other index.
 */
package app.providers;

import com.vk.core.view.components.cell.VkCell;

import java.lang.annotation.Annotation;

import reflection.Reflection;

import ru.vk.store.feature.storeapp.review.api.domain.AppReviewReaction;

public final class CellReviewReactionProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public CellReviewReactionProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // No annotations are passed, so the array is empty.
                return new serializers.ContextualSerializer<>(
                        Reflection.factory.getOrCreateKotlinClass(
                                VkCell.ViewParams.class
                        ),
                        new Annotation[0]
                );
            case 1:
                return AppReviewReaction.serializer();
            // Unlike the shared instances in other providers, a new DefaultPermissions object is
            // made on every call.
            default:
                return new permissions.DefaultPermissions();
        }
    }
}
