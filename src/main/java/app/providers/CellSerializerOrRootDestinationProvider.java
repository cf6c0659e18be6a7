/*
 * a() returns LeftExtra's companion serializer for variant 0 and
 * AutoUpdateDestination.Root.createSerializer() for any other int.
 */
package app.providers;

import ru.vk.store.feature.installedapp.update.mobile.api.presentation.AutoUpdateDestination;

public final class CellSerializerOrRootDestinationProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellSerializerOrRootDestinationProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return com.vk.core.view.components.cell.LeftExtra.Companion.serializer();
            // Covers every int except 0, negatives included, so only an exact 0 selects LeftExtra.
            default:
                return AutoUpdateDestination.Root.createSerializer();
        }
    }
}
