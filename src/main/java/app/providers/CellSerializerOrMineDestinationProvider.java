/*
 * a() returns Subtitle.Along's companion serializer for variant 0 and
 * MineDestination.createSerializer() for any other int.
 */
package app.providers;

import ru.vk.store.feature.mine.api.presentation.MineDestination;

public final class CellSerializerOrMineDestinationProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellSerializerOrMineDestinationProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return com.vk.core.view.components.cell.Subtitle.Along.Companion.serializer();
            // Negative and larger values also land here, e.g. 1 or -1.
            default:
                return MineDestination.createSerializer();
        }
    }
}
