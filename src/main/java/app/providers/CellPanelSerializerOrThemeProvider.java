/*
 * a() returns CellExtraAction's companion serializer for variant 0 and, for any other int, a new
 * i1.d0_2.
 */
package app.providers;

public final class CellPanelSerializerOrThemeProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellPanelSerializerOrThemeProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return com.vk.core.view.components.cell.CellExtraAction.Companion.serializer();
            default:
                // Takes i1.c0_2's fields a, b, c, d and f, in that order, on each call.
                return new i1.d0_2(i1.c0_2.a, i1.c0_2.b, i1.c0_2.c, i1.c0_2.d, i1.c0_2.f);
        }
    }
}
