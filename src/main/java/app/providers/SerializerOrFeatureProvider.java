/*
 * a() returns ContentDescription's serializer for variant 0, a new FeatureState for 1, and a new
 * InteractionStateHolder for every other int.
 */
package app.providers;

import feature.FeatureState;

import app.install2.InteractionStateHolder;

public final class SerializerOrFeatureProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SerializerOrFeatureProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            case 1:
                // Each call makes a separate FeatureState instance.
                return new FeatureState();
            default:
                return new InteractionStateHolder();
        }
    }
}
