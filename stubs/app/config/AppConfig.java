// Stand-in for the VK superapp SDK's API settings (the maker's SDK, not to be had): the VK app id the host
// runs as. The TV program is registered as no VK app, so the id is 0.
package app.config;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public final long appId = 0L;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
