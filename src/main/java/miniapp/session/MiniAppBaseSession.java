/*
 * Holds one mini app session shown in a BrowserActivity host and answers app questions by
 * delegating to a SessionDataProvider. The constructor builds analytics settings from the
 * provider's launch target: an AppTarget supplies its application's id, availability and analytics
 * reference plus the target's source and URLs, while a PageTarget with a positive app id supplies
 * its id and URL with the host's source. Those settings and a SettingsProvider task go into tasks.
 * buildParamsQuery turns a JSON params object into an encoded query string, and ViewRefreshTask
 * reads finished and error to decide whether to refresh the view.
 */
package miniapp.session;

import app.util.SerializationUtils;

import app.coroutine.AccountLoader;

import app.systembars.ScreenSystemBarsDecorator;

import app.webbridge2.BrowserActivity;

import bridge.AnalyticsSession;

import bridge.MiniAppView;

import analytics.AnalyticsFactory;

import com.vk.external.miniapp.net.app.WebApiApplication;

import kotlin.collections.CollectionsKt;

import stats.AnalyticsSettings;

import miniapp.launch.LaunchTarget;

import config.SettingsProvider;

import kotlin.jvm.internal.Intrinsics;

import status.AppStatus;

import ads.AdsData;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniAppBaseSession implements AnalyticsSession {

    public static final List<Long> whitelistedAppIds = CollectionsKt.listOf(new Long[]{51404928L, 51491207L});
    /**
     * The settings built from the launch target, which are also the first entry in tasks.
     */
    public AnalyticsSettings primarySettings;

    @Override
    public final void setEnabled(boolean z) {

    }

    public AppStatus appStatus;

    /**
     * Raw list holding the AnalyticsSettings and the SettingsProvider task, in that order.
     */
    public final ArrayList tasks;

    /**
     * ViewRefreshTask skips refreshing once this is true.
     */
    public boolean finished;

    public Throwable error;

    public ScreenSystemBarsDecorator analyticsSession;

    /**
     * The only constructor argument not checked for null; getView returns it.
     */
    public final BrowserActivity host;

    public final SessionDataProvider dataProvider;

    @Override
    public MiniAppView getView() {
        return host;
    }

    @Override
    public final long getAppId() {
        return dataProvider.getAppId();
    }

    @Override
    public final boolean isAvailable() {
        return dataProvider.isAvailable();
    }

    @Override
    public final WebApiApplication requireApplication() {
        // LaunchDataProvider always returns null here, so this throws IllegalStateException for
        // page sessions.
        WebApiApplication g = dataProvider.getApplication();
        if (g == null) {
            throw new IllegalStateException("Application is null!");
        }
        return g;
    }

    @Override
    public final boolean isAppDisabled() {

        // isAppActive is false whenever there is no application, so requireApplication is reached
        // only when one exists; if the provider returns the same application each time, the result
        // equals the negation of isAppActive.
        if (isAppActive() && !requireApplication().isDisabled) {
            return false;
        }
        return true;
    }

    @Override
    public final AppStatus getAppStatus() {
        return appStatus;
    }

    public MiniAppBaseSession(BrowserActivity host, SessionDataProvider dataProvider, AnalyticsFactory analyticFactory) {
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        Intrinsics.checkNotNullParameter(analyticFactory, "analyticFactory");
        this.host = host;
        this.dataProvider = dataProvider;
        new AccountLoader(dataProvider.getAppId());
        this.tasks = new ArrayList<>();
        SerializationUtils.createLazy(new VkBridgeStorage());
        LaunchTarget launchData = dataProvider.getData();
        // Only these two target kinds produce settings; any other target, or a PageTarget whose
        // appId is 0 or less, returns with tasks empty and primarySettings unset.
        if (!(launchData instanceof LaunchTarget.AppTarget)) {
            if (launchData instanceof LaunchTarget.PageTarget) {
                LaunchTarget.PageTarget pageTarget = (LaunchTarget.PageTarget) launchData;
                long appId = pageTarget.appId;
                if (appId > 0L) {
                    // A page has no application, so availability is false and the analytics
                    // reference and original URL are null; the source comes from the host.
                    AnalyticsSettings settings = new AnalyticsSettings(appId, false, host.getSource(), null, null, pageTarget.urlToLoad);
                    this.tasks.add(settings);
                    kotlin.Lazy settingsLazy = SettingsProvider.settings;
                    this.tasks.add(SettingsProvider.createTask());
                    this.primarySettings = settings;
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
            }
            return;
        }
        LaunchTarget.AppTarget appTarget = (LaunchTarget.AppTarget) launchData;
        WebApiApplication app = appTarget.app;
        AnalyticsSettings settings = new AnalyticsSettings(app.id, app.isAvailable(), appTarget.source, app.analyticsRef, appTarget.originalUrl, appTarget.urlToLoad);
        this.tasks.add(settings);
        kotlin.Lazy settingsLazy = SettingsProvider.settings;
        this.tasks.add(SettingsProvider.createTask());
        this.primarySettings = settings;
        app.isAvailable();
        Intrinsics.throwUninitializedPropertyAccessException("settings");
        throw null;
    }

    @Override
    public final String buildParamsQuery(JSONObject jSONObject) {

        try {
            JSONObject optJSONObject = jSONObject.optJSONObject("params");
            // Starts empty, so a missing or empty params object yields an empty string, and every
            // pair, the first included, gets an & prefix.
            String str = "";
            if (optJSONObject != null) {
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    try {
                        // Values are turned into text with toString, so nested objects and arrays
                        // are encoded as JSON text; a JSONException skips only that key.
                        String value = optJSONObject.get(next).toString();
                        Intrinsics.checkNotNullParameter(value, "string");
                        // URLEncoder writes spaces as + and a literal + as %2B, so the replace
                        // turns only spaces into %20: q set to a b+c gives &q=a%20b%2Bc. Keys are
                        // appended unencoded.
                        String encoded = URLEncoder.encode(value, "utf-8");
                        Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(str);
                        sb2.append("&");
                        sb2.append(next);
                        sb2.append("=");
                        sb2.append(encoded.replace("+", "%20"));
                        str = sb2.toString();
                    } catch (JSONException unused) {
                    }
                }
            }
            return str;
        } catch (Throwable th) {
            // Other failures propagate unchanged, checked ones included.
            throw rethrowUnchecked(th);
        }
    }


    public final String loadSettings() {

        SessionDataProvider dataProvider = this.dataProvider;
        dataProvider.getApplication();
        dataProvider.getTitle();
        kotlin.Lazy settingsLazy = SettingsProvider.settings;
        Intrinsics.throwUninitializedPropertyAccessException("settings");
        throw null;
    }

    @Override
    public final WebApiApplication getApplication() {
        return dataProvider.getApplication();
    }

    @Override
    public final AdsData getAdsData() {
        return null;
    }

    /**
     * False when there is no application or it is marked disabled.
     */
    public final boolean isAppActive() {
        SessionDataProvider sessionDataProvider = dataProvider;
        if (sessionDataProvider.getApplication() == null) {
            return false;
        }
        WebApiApplication g = sessionDataProvider.getApplication();
        if (g == null) {
            return false;
        }
        return !g.isDisabled;
    }

    public final boolean hasError() {
        boolean z;
        if (this.error != null) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time; the RuntimeException return
        // type lets callers write throw rethrowUnchecked(...) to end a branch.
        throw (T) thrown;
    }
}
