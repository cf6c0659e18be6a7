/*
 * Gives access to the bridge session and converts a client error into a bridge response.
 */
package miniapp.dispatch;

import com.vk.superapp.base.js.bridge.Responses$ClientError;

import session.BridgeSession;

public interface ResponseProvider {
    BridgeSession getSession();

    com.vk.superapp.base.js.bridge.a_2 toBridgeResponse(Responses$ClientError error);
}
