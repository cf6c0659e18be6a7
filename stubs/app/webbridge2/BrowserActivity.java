// Stand-in for the VK superapp SDK's browser screen that hosts a mini app (the maker's SDK, not to be
// had). The TV program opens no mini apps: the screen keeps the host, source, load state and error flags
// it is given or its callers set, and shows nothing; its presenter starts nothing.
package app.webbridge2;

import app.host.AppHost;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Lazy;

public class BrowserActivity implements bridge.MiniAppView {
    public Lazy<?> errorHandler;
    public boolean errorSuppressed;
    public boolean contentLoaded;
    private final LoadState loadState = new LoadState();
    private final Presenter presenter = new Presenter();
    private final Views views = new Views();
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

    public Presenter getPresenter() {
        return presenter;
    }

    public Views getViews() {
        return views;
    }

    public void showError(Throwable error) {
    }

    @Override
    public void refresh() {
    }

    public static final class LoadState {
        public Throwable error;
    }

    /** The screen's presenter: its page state, and start, which loads nothing here. */
    public static final class Presenter {
        public final PageState state = new PageState();

        public void start() {
        }
    }

    public static final class PageState {
        public void reset() {
        }

        public void refresh() {
        }
    }

    /** The screen's views; no sheet is shown, so the behaviour stays unset. */
    public static final class Views {
        public BottomSheetBehavior<?> behavior;
    }
}
