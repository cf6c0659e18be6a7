// Stand-in for the VK superapp SDK's mini app presenter as the bridge's access check and request handler read it (the maker's
// SDK, not to be had).
package app.session;

import com.vk.external.miniapp.net.app.WebApiApplication;
import com.vk.superapp.base.js.bridge.e_2;

public interface AnalyticsSession {
    WebApiApplication getApplication();

    boolean isBlocked();

    e_2 getView();

    /** The session's id, which the bridge's default-session check compares. */
    long getId();

    /** The mini app's signed-in user, 0 with none. */
    long getUserId();
}
