/*
 * Holds the shared ways a bridge method handler reports an outcome to the web app: a success
 * payload, a typed client error, or an error mapped from a thrown exception. Each helper casts the
 * handler to BaseMethodHandler. The send paths report the event, notify the handler of the result
 * under the method's name, and then send the event, in that order. Bits in the mask argument
 * replace optional arguments with null, so callers can leave them out.
 */
package miniapp.dispatch;

import android.os.BaseBundle;

import api.ApiCallException;

import app.primitives.Pair;

import app.serialization.RecreateOutdatedSessionContinuation;

import errors.BridgeErrors;

import usecases.ProcessReDownloadUseCase;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface MethodHandler {

    public static final class Defaults {
        public static void sendErrorResult(MethodHandler methodHandler, BridgeMethod method, BridgeErrors.Client error, String message, Pair pair, String requestId, int mask) {
            String messageOrNull;
            String requestIdOrNull;
            // Bit 4 drops the message, bit 8 the pair and bit 16 the request id, so mask 12 keeps
            // only the request id.
            if ((mask & 4) != 0) {
                messageOrNull = null;
            } else {
                messageOrNull = message;
            }
            if ((mask & 8) != 0) {
                pair = null;
            }
            if ((mask & 16) != 0) {
                requestIdOrNull = null;
            } else {
                requestIdOrNull = requestId;
            }
            BaseMethodHandler handler = (BaseMethodHandler) methodHandler;
            String eventName = method.failedEventName();
            JSONObject data = BridgeErrors.Client.toJson(error, messageOrNull, pair, 1);
            BaseMethodHandler.EventReporter.report(method, eventName, data);
            handler.notifyResult(method.name, data);
            handler.sendEvent(method, eventName, data, requestIdOrNull);
        }

        public static void sendResult(MethodHandler methodHandler, BridgeMethod method, JSONObject data, String requestId, int mask) {
            // Bit 4 drops the request id, so the event is sent without one.
            if ((mask & 4) != 0) {
                requestId = null;
            }
            BaseMethodHandler handler = (BaseMethodHandler) methodHandler;
            String name = method.name;
            String eventName = method.resultEventName;
            // Without an explicit result event name, the name is built from the method name and
            // the suffix Result.
            if (eventName == null) {
                eventName = ProcessReDownloadUseCase.concat(name, "Result");
            }
            BaseMethodHandler.EventReporter.report(method, eventName, data);
            handler.notifyResult(name, data);
            handler.sendEvent(method, eventName, data, requestId);
        }

        public static void sendThrowableError(MethodHandler methodHandler, BridgeMethod method, Throwable error) {
            try {
                BaseMethodHandler handler = (BaseMethodHandler) methodHandler;
                String eventName = method.failedEventName();
                boolean isApiError = error instanceof ApiCallException;
                JSONObject result;
                // Codes -1 and 24 map to fixed client errors, while other API codes keep their own
                // code and message.
                if (isApiError && ((ApiCallException) error).code == -1) {
                    result = BridgeErrors.Client.toJson(BridgeErrors.Client.CONNECTION_LOST, null, null, 6);
                } else if (isApiError && ((ApiCallException) error).code == 24) {
                    result = BridgeErrors.Client.toJson(BridgeErrors.Client.USER_DENIED, null, null, 6);
                } else if (isApiError) {
                    ApiCallException apiError = (ApiCallException) error;
                    String errorMessage = apiError.errorMessage;
                    int code = apiError.code;
                    Map<String, String> requestParams = apiError.requestParams;
                    BaseBundle extras = apiError.extras;
                    // Each extra is put after error_code and error_msg, so an extra with one of
                    // those keys replaces the value set here.
                    JSONObject errorData = new JSONObject().put("error_code", code).put("error_msg", errorMessage);
                    Set keys;
                    if (extras == null || (keys = extras.keySet()) == null) {
                        keys = RecreateOutdatedSessionContinuation.EMPTY;
                    }
                    // The access token is never passed on to the web app
                    for (String key : (Set<String>) keys) {
                        if (!"access_token".equals(key)) {
                            errorData.put(key, extras != null ? extras.get(key) : null);
                        }
                    }
                    if (requestParams != null) {
                        // Request parameters become an array of key/value objects, skipping
                        // access_token as the extras do. When requestParams is null,
                        // request_params is left out entirely.
                        JSONArray params = new JSONArray();
                        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                            if (!"access_token".equals(entry.getKey())) {
                                params.put(new JSONObject().put("key", entry.getKey()).put("value", entry.getValue()));
                            }
                        }
                        errorData.put("request_params", params);
                    }
                    JSONObject response = new JSONObject();
                    // JSONObject.put with a null value removes the key, so request_id never
                    // appears and only error_type and error_data remain.
                    result = response.put("error_type", "api_error").put("error_data", errorData).put("request_id", (Object) null);
                } else if (error instanceof JSONException) {
                    // A JSONException maps to INVALID_PARAMS, and any other throwable maps to
                    // UNKNOWN_ERROR.
                    result = BridgeErrors.Client.toJson(BridgeErrors.Client.INVALID_PARAMS, null, null, 6);
                } else {
                    result = BridgeErrors.Client.toJson(BridgeErrors.Client.UNKNOWN_ERROR, null, null, 6);
                }
                // Mask 8 makes sendEventWithDefaults supply its own default for the argument that
                // bit selects.
                BaseMethodHandler.sendEventWithDefaults(handler, method, eventName, result, 8);
            } catch (Throwable thrown) {
                // JSONObject.put declares the checked JSONException, and any throwable from
                // building or sending is rethrown unchanged, without wrapping.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
