/*
 * Whatever the input, create() returns the ContentDescription serializer.
 */
package app.providers;

public final class SerializerProvider2
        implements callbacks.Supplier {

    public SerializerProvider2() {
    }

    @Override
    public final Object create() {
        return content.ContentDescription.Companion.serializer();
    }
}
