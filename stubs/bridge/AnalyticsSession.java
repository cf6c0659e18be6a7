// Stand-in for the VK superapp SDK's mini app presenter contract (the maker's SDK, not to be had): what a
// session tells the browser, its bridge and its analytics about the running mini app.
package bridge;

import ads.AdsData;

import com.vk.external.miniapp.net.app.WebApiApplication;

import org.json.JSONObject;

import status.AppStatus;

public interface AnalyticsSession {
    void setEnabled(boolean enabled);

    MiniAppView getView();

    long getAppId();

    boolean isAvailable();

    WebApiApplication requireApplication();

    boolean isAppDisabled();

    AppStatus getAppStatus();

    String buildParamsQuery(JSONObject request);

    WebApiApplication getApplication();

    AdsData getAdsData();
}
