/*
 * Returns one of four results, chosen by index: an enum serializer for VkButton.Size, the child
 * serializers from PrivacyDataCategoryDto, the shared Spacing instance, or the serializer built by
 * AboutAppDestination.
 */
package app.providers;

import com.vk.core.view.components.button.VkButton;

import material.Sizes;
import material.Spacing;

import ru.vk.store.feature.about.tv.api.presentation.AboutAppDestination;
import ru.vk.store.feature.storeapp.details.impl.data.dto.PrivacyDataCategoryDto;

import app.ui.slots.StateHolder;

import app.util.UiHelpers;

public final class VkButtonSizeProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public VkButtonSizeProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // Built from the name string and the Size constants from values().
                return UiHelpers.createEnumSerializer(
                        "com.vk.core.view.components.button.VkButton.Size",
                        VkButton.Size.values()
                );
            case 1:
                return PrivacyDataCategoryDto.createChildSerializers();
            case 2:
                StateHolder sizesLocal = Sizes.local;
                // Index 2 returns the shared Spacing object rather than a new one.
                return Spacing.instance;
            default:
                // Every index above 2, and any negative, reaches here.
                return AboutAppDestination.buildSerializer();
        }
    }
}
