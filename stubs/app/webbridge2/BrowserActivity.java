// Stand-in for the VK superapp SDK's browser screen that hosts a mini app (the maker's SDK, not to be
// had). The TV program opens no mini apps: the screen keeps the host, source, load state and error flags
// it is given or its callers set, and shows nothing.
package app.webbridge2;

import app.host.AppHost;

import kotlin.Lazy;

public class BrowserActivity implements bridge.MiniAppView {
    public Lazy<?> errorHandler;
    public boolean errorSuppressed;
    public boolean contentLoaded;
    private final LoadState loadState = new LoadState();
    private final AppHost appHost;
    private final String source;

    public BrowserActivity(AppHost appHost, String source) {
        this.appHost = appHost;
        this.source = source;
    }

    public AppHost getAppHost() {
        return appHost;
    }

    public String getSource() {
        return source;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public void showError(Throwable error) {
    }

    @Override
    public void refresh() {
    }

    public static final class LoadState {
        public Throwable error;
    }
}
