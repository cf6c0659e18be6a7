/*
 * a() has one outcome: CellAction's companion serializer, with no fields or branching.
 */
package app.providers;

public final class CellStateSerializerProvider implements wu.Producer {
    @Override
    public final Object a() {
        return com.vk.core.view.components.cell.CellAction.Companion.serializer();
    }
}
