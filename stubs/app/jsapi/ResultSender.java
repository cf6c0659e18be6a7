// Stand-in for the VK superapp SDK's bridge answers to a mini app's calls (the maker's SDK, not to be had).
// The TV program runs no mini apps: no answer is sent.
package app.jsapi;

import com.vk.superapp.base.js.bridge.Responses;

import miniapp.dispatch.DispatchMethod;

import org.json.JSONObject;

public interface ResultSender {
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void sendResult(Object bridge, DispatchMethod method, JSONObject result, String requestId, int defaults) {
        }

        public static void sendErrorResult(Object bridge, DispatchMethod method, Responses.ApiError.Reason reason, String message, String requestId, JSONObject data, int defaults) {
        }
    }
}
