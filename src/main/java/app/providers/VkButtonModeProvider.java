/*
 * Returns an enum serializer for VkButton.Mode for index 0, the serializer from
 * DeviceScreenTypeDto for index 1, and the shared SlotState instance for any other index.
 */
package app.providers;

import com.vk.core.view.components.button.VkButton;

import ru.vk.store.feature.storeapp.details.impl.data.dto.DeviceScreenTypeDto;

import app.ui.slots.StateHolder;

import app.util.UiHelpers;

public final class VkButtonModeProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public VkButtonModeProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                // The name string and the Mode constants from values() together define the enum
                // serializer.
                return UiHelpers.createEnumSerializer(
                        "com.vk.core.view.components.button.VkButton.Mode",
                        VkButton.Mode.values()
                );
            case 1:
                return DeviceScreenTypeDto.createSerializer();
            default:
                StateHolder stateLocal = slotstate.SlotStateLocals.local;
                // A shared static instance, returned for negatives and any index above 1.
                return slotstate.SlotState.instance;
        }
    }
}
