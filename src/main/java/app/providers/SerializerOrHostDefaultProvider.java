/*
 * a() returns ContentDescription's serializer for variant 0; any other variant throws.
 */
package app.providers;

public final class SerializerOrHostDefaultProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SerializerOrHostDefaultProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            default:
                // Each call with a nonzero variant throws IllegalStateException, and nothing is
                // returned in that case.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
        }
    }
}
