/*
 * Source of a session's app id, title, availability, application and launch target; AppDataSession
 * and LaunchDataProvider implement it.
 */
package miniapp.session;

import com.vk.external.miniapp.net.app.WebApiApplication;

import miniapp.launch.LaunchTarget;

public interface SessionDataProvider {
    boolean isAvailable();

    boolean isTestApp();

    long getAppId();

    WebApiApplication getApplication();

    String getTitle();

    LaunchTarget getData();
}
