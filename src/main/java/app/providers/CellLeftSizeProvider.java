/*
 * Chosen by index, returns an enum serializer for CellLeft.Size, the app-type serializer of
 * PseudoCategoryDto, or the shared CellLeftDefaults instance.
 */
package app.providers;

import com.vk.core.view.components.cell.CellLeft;

import defaults.CellLeftDefaults;

import ru.vk.store.feature.storeapp.category.list.impl.data.dto.PseudoCategoryDto;

import app.util.UiHelpers;

public final class CellLeftSizeProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public CellLeftSizeProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // The string is the name given to the enum serializer, and values() supplies its
                // constants; Java builds a new values() array on each call.
                return UiHelpers.createEnumSerializer(
                        "com.vk.core.view.components.cell.VkCell.Left.Main.Size",
                        CellLeft.Size.values()
                );
            case 1:
                return PseudoCategoryDto.appTypeSerializer();
            default:
                return CellLeftDefaults.instance;
        }
    }
}
