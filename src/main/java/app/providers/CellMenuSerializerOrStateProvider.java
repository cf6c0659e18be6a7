/*
 * a() returns Extra's companion serializer for variant 0 and an i1.y_2 for every other int.
 */
package app.providers;

public final class CellMenuSerializerOrStateProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellMenuSerializerOrStateProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return com.vk.core.view.components.cell.Extra.Companion.serializer();
            default:
                // Built anew on every call from j2.BoxedColor.g and null.
                return new i1.y_2(j2.BoxedColor.g, null);
        }
    }
}
