/*
 * a() returns ContentDescription's companion serializer on every call, with no inputs or state.
 */
package app.providers;

public final class SerializerProvider implements wu.Producer {
    @Override
    public final Object a() {
        return content.ContentDescription.Companion.serializer();
    }
}
