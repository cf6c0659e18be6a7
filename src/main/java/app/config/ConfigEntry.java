package app.config;

/**
 * A loaded configuration: typed values by key, and the version it was served under.
 */
public interface ConfigEntry {

    String getString(String key);

    Boolean getBoolean(String key);

    /** Null when the source carries no version. */
    default Integer getVersion() {
        return null;
    }
}
