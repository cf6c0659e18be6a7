/*
 * Returns one of four objects, chosen by index: the CellSize serializer, a newly configured
 * Mapper, the content serializer of StoreAppCategoriesDto, or a shared defaults instance. The
 * Mapper path creates a builder over a new ModuleRegistry, applies an escape transform and a
 * format transform to it, and then builds, so every call with index 1 gets its own Mapper.
 */
package app.providers;

import codec.BaseBuilder;
import codec.Configurator;
import codec.EscapeTransform;
import codec.FormatTransform;
import codec.Mapper;

import com.vk.core.view.components.cell.CellSize;

import defaults.CategoriesPipelineDefaults;

import kotlin.jvm.functions.Function1;

import modules.ModuleRegistry;

import app.primitives.UnitValue;

import ru.vk.store.feature.storeapp.category.list.impl.data.dto.StoreAppCategoriesDto;

public final class CategoriesPipelineProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public CategoriesPipelineProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return CellSize.Companion.serializer();
            case 1:
                // A new registry on each call means no two returned Mappers share one registry
                // object.
                BaseBuilder jsonBuilder = new Mapper.Builder(
                        new ModuleRegistry()
                );

                // The builder is changed in place, so this has to come before build() below.
                Configurator.applyTransforms(
                        jsonBuilder,
                        new Function1[]{
                                new EscapeTransform()},
                        new FormatTransform(0)
                );
                UnitValue unitValue = UnitValue.instance;

                return new Mapper(
                        jsonBuilder.build()
                );
            case 2:
                return StoreAppCategoriesDto.contentSerializer();
            // Any index outside 0 to 2 returns the same shared defaults object.
            default:
                return CategoriesPipelineDefaults.instance;
        }
    }
}
