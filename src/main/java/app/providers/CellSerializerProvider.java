/*
 * a() returns Subtitle.Along's companion serializer, as CellSerializerOrMineDestinationProvider
 * does for variant 0.
 */
package app.providers;

public final class CellSerializerProvider implements wu.Producer {
    @Override
    public final Object a() {
        return com.vk.core.view.components.cell.Subtitle.Along.Companion.serializer();
    }
}
