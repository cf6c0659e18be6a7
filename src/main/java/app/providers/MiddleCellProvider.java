/*
 * Returns an enum serializer for CellSize for index 0. Any other index builds a new Mapper: it
 * creates a builder over a new ModuleRegistry, applies a name transform and a null transform to
 * it, and then calls build(), so each call gets its own Mapper.
 */
package app.providers;

import codec.BaseBuilder;
import codec.Configurator;
import codec.Mapper;
import codec.NameTransform;
import codec.NullTransform;

import com.vk.core.view.components.cell.CellSize;

import kotlin.jvm.functions.Function1;

import modules.ModuleRegistry;

import app.primitives.UnitValue;

import app.util.UiHelpers;

public final class MiddleCellProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public MiddleCellProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // The string names the serializer; the constants come from CellSize.values().
                return UiHelpers.createEnumSerializer(
                        "com.vk.core.view.components.cell.VkCell.Middle.Size",
                        CellSize.values()
                );
            default:
                // Negatives and indexes above 0 all take this path.
                BaseBuilder jsonBuilder = new Mapper.Builder(
                        new ModuleRegistry()
                );

                // This changes the builder in place, so it has to come before build().
                Configurator.applyTransforms(
                        jsonBuilder,
                        new Function1[]{
                                new NameTransform()},
                        new NullTransform()
                );
                UnitValue unitValue = UnitValue.instance;

                return new Mapper(
                        jsonBuilder.build()
                );
        }
    }
}
