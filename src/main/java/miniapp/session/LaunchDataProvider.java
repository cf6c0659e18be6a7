/*
 * SessionDataProvider for a PageTarget, which carries no WebApiApplication: it reports
 * unavailable, not a test app and a null application, so requireApplication in MiniAppBaseSession
 * throws for it.
 */
package miniapp.session;

import com.vk.external.miniapp.net.app.WebApiApplication;

import analytics.AnalyticsState;

import miniapp.launch.LaunchTarget;

public final class LaunchDataProvider implements SessionDataProvider {

    public final LaunchTarget.PageTarget data;

    public LaunchDataProvider(LaunchTarget.PageTarget data) {
        this.data = data;
        AnalyticsState analyticsState = AnalyticsState.UNKNOWN;
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final boolean isTestApp() {
        return false;
    }

    @Override
    public final WebApiApplication getApplication() {
        return null;
    }

    @Override
    public final String getTitle() {
        // With no app title available, the page URL serves as the title.
        return data.urlToLoad;
    }

    @Override
    public final long getAppId() {
        return data.appId;
    }

    @Override
    public final LaunchTarget getData() {
        return data;
    }
}
