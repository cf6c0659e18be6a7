/*
 * Builds a bridge client error of type REASON_USER_DENIED. The error carries the caller's text, a
 * user-denied reason object inside its error data, and the URL that the app host resolves for the
 * given session.
 */
package miniapp.dispatch;

import com.google.gson.Gson;
import com.vk.superapp.base.js.bridge.Responses$ClientError;
import com.vk.superapp.base.js.bridge.Responses$ReasonUserDenied;

import app.host.AppHost;
import session.BridgeSession;

public final class UserDeniedErrors {
    public static final int DEFAULT_CODE = 0;

    static {
        new Gson();
    }

    public static Responses$ClientError userDeniedError(BridgeSession session, AppHost appHost, String str) {
        String url = appHost.resolveUrl(session);
        return new Responses$ClientError(null, new Responses$ClientError.ErrorData(Responses$ClientError.ErrorData.Type.REASON_USER_DENIED, str, null, null, null, new Responses$ReasonUserDenied(0, null, 3, null), null, null, null, null, null, null, null, null, null, null, null, 131036, null), url, 1, null);
    }
}
