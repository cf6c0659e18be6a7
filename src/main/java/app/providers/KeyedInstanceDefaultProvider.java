/*
 * Has no index, so every create() call returns a new contextual serializer for icons.IconTint,
 * with no annotations.
 */
package app.providers;

import java.lang.annotation.Annotation;

import reflection.Reflection;

public final class KeyedInstanceDefaultProvider
        implements callbacks.Supplier {

    public KeyedInstanceDefaultProvider() {
    }

    @Override
    public final Object create() {
        return new serializers.ContextualSerializer<>(
                Reflection.factory.getOrCreateKotlinClass(
                        icons.IconTint.class
                ),
                new Annotation[0]
        );
    }
}
