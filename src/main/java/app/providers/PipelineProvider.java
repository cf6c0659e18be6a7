/*
 * Returns the ContentDescription serializer for index 0. Any other index builds a new Mapper over
 * a new ModuleRegistry, with the lenient null and default presets applied.
 */
package app.providers;

import codec.Mapper;
import codec.Presets;

import modules.ModuleRegistry;

import app.primitives.UnitValue;

public final class PipelineProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public PipelineProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            default:
                Mapper.Builder jsonBuilder = new Mapper.Builder(
                        new ModuleRegistry()
                );
                // Both presets change the same builder before build(): nulls first, then defaults.
                Presets.Lenient.configureNulls(jsonBuilder);
                Presets.Lenient.configureDefaults(jsonBuilder);
                UnitValue unitValue = UnitValue.instance;

                // Each call makes its own Mapper from the builder it has just configured.
                return new Mapper(
                        jsonBuilder.build()
                );
        }
    }
}
