/*
 * Returns a contextual serializer keyed on the Kotlin class of Function1 for index 0, and the
 * serializer made by DeferredInstallsDestination for every other index.
 */
package app.providers;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function1;

import reflection.Reflection;

import ru.vk.store.feature.install.deferred.api.presentation.DeferredInstallsDestination;

public final class DeferredInstallsProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public DeferredInstallsProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // The key is the Kotlin class of the Function1 interface, with no annotations
                // attached.
                return new serializers.ContextualSerializer<>(
                        Reflection.factory.getOrCreateKotlinClass(
                                Function1.class
                        ),
                        new Annotation[0]
                );
            default:
                // Negatives and every index above 0 fall through to here.
                return DeferredInstallsDestination.createSerializer();
        }
    }
}
