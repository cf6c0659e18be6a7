/*
 * Returns one of four results, chosen by index: a contextual serializer for VkCell.ViewParams, the
 * child serializers of the deprecated BririLin dialog destination, the standard resolver, or the
 * shared UnitValue instance. Nothing is cached; each call runs its branch again.
 */
package app.providers;

import com.vk.core.view.components.cell.VkCell;

import java.lang.annotation.Annotation;

import app.primitives.UnitValue;

import reflection.Reflection;

import ru.vk.store.feature.storeapp.recommendation.start.mobile.api.presentation.BririLinDialogDestinationDeprecated;

public final class CellBririLinProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public CellBririLinProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // No annotations are passed, hence the empty array.
                return new serializers.ContextualSerializer<>(
                        Reflection.factory.getOrCreateKotlinClass(
                                VkCell.ViewParams.class
                        ),
                        new Annotation[0]
                );
            case 1:
                return BririLinDialogDestinationDeprecated.childSerializers();
            case 2:
                resolving.Resolver resolver = locals.ResolverInstances.current;
                return resolving.Resolvers.standard;
            // Indexes above 2 and negatives get the UnitValue singleton.
            default:
                return UnitValue.instance;
        }
    }
}
