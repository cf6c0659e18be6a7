/*
 * Returns an enum serializer for the ExtraAction Mode of CellExtraAction for index 0, and a new
 * VkSpacingHorizontal(0L) for any other index.
 */
package app.providers;

import com.vk.core.view.components.cell.CellExtraAction;

import spacing.VkSpacingHorizontal;

import app.util.UiHelpers;

public final class VkCellModeProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public VkCellModeProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (index) {
            case 0:
                // The name string and the constants from CellExtraAction.Mode.values() define the
                // serializer.
                return UiHelpers.createEnumSerializer(
                        "com.vk.core.view.components.cell.VkCell.Right.ExtraAction.Mode",
                        CellExtraAction.Mode.values()
                );
            default:
                // A new object made on each call, with a long 0 argument.
                return new VkSpacingHorizontal(0L);
        }
    }
}
