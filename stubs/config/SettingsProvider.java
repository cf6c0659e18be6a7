// Stand-in for the VK superapp SDK's browser settings holder (the maker's SDK, not to be had). The TV
// program never sets the SDK up: there are no settings to read and no analytics task to run.
package config;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsProvider {
    public static final Lazy<Object> settings = LazyKt.lazyOf(null);

    public static Object createTask() {
        return null;
    }
}
