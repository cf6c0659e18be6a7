/*
 * a() returns CellContent.Style's companion serializer for variant 0, a new gy.v_2 built from a
 * configured builder for variant 1, and null for every other int.
 */
package app.providers;

public final class CellSerializerOrPanelProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public CellSerializerOrPanelProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return com.vk.core.view.components.cell.CellContent.Style.Companion.serializer();
            case 1:
                {
                    // Steps run in the order v, t, A before build() is called and its result is
                    // wrapped.
                    gy.v_2.a_2 builder = new gy.v_2.a_2(new q9.d_2());
                    gy.l.e_2.v(builder);
                    gy.l.e_2.t(builder);
                    gy.l.a_2.A(builder);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    return new gy.v_2(builder.build());
                }
            default:
                {
                    // Only touches the composition local; no value is supplied.
                    m1.o0_2 local = p6.a_2.a;
                    return null;
                }
        }
    }
}
