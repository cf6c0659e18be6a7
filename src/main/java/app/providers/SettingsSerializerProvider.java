/*
 * a() yields ContentDescription's companion serializer, like SerializerProvider, with no state.
 */
package app.providers;

public final class SettingsSerializerProvider implements wu.Producer {
    @Override
    public final Object a() {
        return content.ContentDescription.Companion.serializer();
    }
}
