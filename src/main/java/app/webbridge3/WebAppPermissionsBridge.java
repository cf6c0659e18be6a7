/*
 * Re-declares nine WebAppBridge methods with @JavascriptInterface so that JavaScript in a WebView
 * can call them by name. Each method takes only a callback id string and returns nothing. The
 * methods cover step and workout permission requests, step and workout reads, sync-completed
 * notices and Health Connect info.
 */
package app.webbridge3;

import android.webkit.JavascriptInterface;

public interface WebAppPermissionsBridge extends WebAppBridge {

    @Override
    @JavascriptInterface
    void VKWebAppAskWorkoutsPermissions(String callbackId);

    @Override
    @JavascriptInterface
    void VKWebAppGetHealthConnectInfo(String callbackId);

    @Override
    @JavascriptInterface
    void VKWebAppGetSteps(String callbackId);

    @Override
    @JavascriptInterface
    void VKWebAppGetStepsPermissions(String callbackId);

    @Override
    @JavascriptInterface
    void VKWebAppGetWorkouts(String callbackId);

    @Override
    @JavascriptInterface
    void VKWebAppGetWorkoutsPermissions(String callbackId);

    @Override
    @JavascriptInterface
    void VKWebAppStepsSyncCompleted(String callbackId);

    @Override
    @JavascriptInterface
    void VKWebAppStopStepsPermissions(String callbackId);

    @Override
    @JavascriptInterface
    void VKWebAppWorkoutsSyncCompleted(String callbackId);
}
