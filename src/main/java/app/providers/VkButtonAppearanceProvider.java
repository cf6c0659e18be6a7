/*
 * Returns an enum serializer for VkButton.Appearance for index 0, and the content-markings
 * serializer of AppDetailsDto for any other index.
 */
package app.providers;

import com.vk.core.view.components.button.VkButton;

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

import app.util.UiHelpers;

public final class VkButtonAppearanceProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public VkButtonAppearanceProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // The string is the name given to the serializer; values() supplies the Appearance
                // constants in declaration order.
                return UiHelpers.createEnumSerializer(
                        "com.vk.core.view.components.button.VkButton.Appearance",
                        VkButton.Appearance.values()
                );
            default:
                return AppDetailsDto.contentMarkingsSerializer();
        }
    }
}
