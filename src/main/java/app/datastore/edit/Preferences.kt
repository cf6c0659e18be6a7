package app.datastore.edit

/**
 * Reads preferences.
 *
 * A preferences instance is representation of a map from [Key] to value of that key.
 */
public abstract class Preferences {

    /**
     * Returns the value of [key] or `null` if [key] is not in the preferences.
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Returns the preferences as a map.
     */
    public abstract fun asMap(): Map<Key<*>, Any>

    /**
     * Key type for inserting and retrieving elements from [Preferences] or
     * [MutablePreferences].
     */
    public class Key<T>(public val name: String) {
        // Keys match by name alone and the type parameter is ignored, so Key<Int>("a") and
        // Key<String>("a") address the same entry.
        public override fun equals(other: Any?): Boolean {
            if (other is Key<*>) {
                return name == other.name
            }
            return false
        }

        // Matches equals, which compares names only.
        public override fun hashCode(): Int {
            return name.hashCode()
        }

        public override fun toString(): String {
            return name
        }
    }

    /**
     * Element type taken by [mutablePreferencesOf].
     */
    public class Pair<T>
}
