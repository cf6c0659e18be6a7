/*
 * a() returns ContentDescription's serializer for variant 0, the static f1.n_2.a for variant 1,
 * and a new g1.k0_2 for any other int.
 */
package app.providers;

public final class SerializerRouteProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SerializerRouteProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            case 1:
                return f1.n_2.a;
            default:
                return new g1.k0_2();
        }
    }
}
