/*
 * Config entry that also exposes a string parameter map, a numeric code and a label.
 */
package app.config;

import java.util.Map;

public interface ConfigSource extends ConfigEntry {

    Map<String, String> getParams();

    Integer getCode();

    String getLabel();
}
