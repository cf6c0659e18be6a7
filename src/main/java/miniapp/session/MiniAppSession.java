/*
 * Concrete session that only overrides getView to return the same host as its base class; the
 * constructor forwards all three arguments unchanged.
 */
package miniapp.session;

import app.webbridge2.BrowserActivity;

import bridge.MiniAppView;

import analytics.AnalyticsFactory;

import java.util.concurrent.TimeUnit;

public final class MiniAppSession extends MiniAppBaseSession {
    static {
        TimeUnit.SECONDS.toMillis(10L);
    }

    @Override
    public final MiniAppView getView() {
        return host;
    }

    public MiniAppSession(BrowserActivity host, SessionDataProvider dataProvider, AnalyticsFactory analyticFactory) {
        super(host, dataProvider, analyticFactory);
    }
}
