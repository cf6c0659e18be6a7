/*
 * Returns one of six results, chosen by index: the CellLeft.Size serializer, the child serializers
 * of the deprecated BririLin fullscreen destination, a new Codec, a thrown error, the
 * category-type serializer of PseudoCategoryDto, or the shared TopBarIconDefaults instance. The
 * Codec path creates a builder over a new ModuleRegistry. It applies the default key preset, sets
 * ':' as separator, applies the default value preset and adds key and value transforms, and only
 * then builds.
 */
package app.providers;

import codec.Codec;
import codec.Configurator;
import codec.KeyTransform;
import codec.Presets;
import codec.ValueTransform;

import com.vk.core.view.components.cell.CellLeft;

import defaults.TopBarIconDefaults;

import kotlin.jvm.functions.Function1;

import modules.ModuleRegistry;

import app.primitives.UnitValue;

import ru.vk.store.feature.storeapp.category.list.impl.data.dto.PseudoCategoryDto;
import ru.vk.store.feature.storeapp.recommendation.start.mobile.api.presentation.BririLinFullscreenDestinationDeprecated;

import slots.SlotErrors;

public final class PseudoCategoryProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public PseudoCategoryProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return CellLeft.Size.Companion.serializer();
            case 1:
                return BririLinFullscreenDestinationDeprecated.childSerializers();
            case 2:
                // A new registry and builder on each call, so each returned Codec is configured
                // apart from the others.
                Codec.Builder jsonBuilder = new Codec.Builder(
                        new ModuleRegistry()
                );

                // Keys, then the separator, then values, then transforms; each step changes the
                // same builder before build().
                Presets.Default.configureKeys(jsonBuilder);
                Configurator.setSeparator(jsonBuilder, ':');
                Presets.Default.configureValues(jsonBuilder);
                Configurator.applyTransforms(
                        jsonBuilder,
                        new Function1[]{
                                new KeyTransform()},
                        new ValueTransform(0)
                );
                UnitValue unitValue = UnitValue.instance;

                return new Codec(
                        jsonBuilder.build()
                );
            case 3:
                // Index 3 never returns; every call with it throws the error made by
                // SlotErrors.fail.
                throw SlotErrors.fail("Unexpected call to default provider");
            case 4:
                return PseudoCategoryDto.categoryTypeSerializer();
            default:
                // Index 5 and above, as well as negatives, return this shared instance.
                return TopBarIconDefaults.instance;
        }
    }
}
