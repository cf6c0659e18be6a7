/*
 * Returns a contextual serializer for VkCell.ViewParams for index 0, the icon-color serializer of
 * PseudoCategoryDto for index 1, and the shared CellPseudoCategoryDefaults instance for every
 * other index.
 */
package app.providers;

import com.vk.core.view.components.cell.VkCell;

import defaults.CellPseudoCategoryDefaults;

import java.lang.annotation.Annotation;

import reflection.Reflection;

import ru.vk.store.feature.storeapp.category.list.impl.data.dto.PseudoCategoryDto;

public final class CellPseudoCategoryProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public CellPseudoCategoryProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // Built again on each call, with an empty annotation array because no annotations
                // apply.
                return new serializers.ContextualSerializer<>(
                        Reflection.factory.getOrCreateKotlinClass(
                                VkCell.ViewParams.class
                        ),
                        new Annotation[0]
                );
            case 1:
                return PseudoCategoryDto.iconColorSerializer();
            // Negatives and anything above 1 reach this branch.
            default:
                return CellPseudoCategoryDefaults.instance;
        }
    }
}
