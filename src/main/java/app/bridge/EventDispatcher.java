/*
 * Function reference whose receiver is an EventTracker; each call takes one ListEvent, filters it
 * against the tracker's set of seen (user id, key) pairs, then answers by event kind. Updates send
 * an error code for SEND_EVENT, messages send a true result, and custom events register their key
 * as the SEND_EVENT request id and forward a named event through EventSink. A JSONException
 * escapes invoke unwrapped.
 */
package app.bridge;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsSession;
import app.signup2.AnalyticsClient;
import errors.ErrorResult;
import lists.ItemCustom;
import lists.ItemMessage;
import lists.ItemStatus;
import lists.ItemUpdate;
import lists.ListEvent;
import lists.StatusInfo;
import miniapp.dispatch.ApiMethod;
import miniapp.dispatch.EventSink;
import miniapp.dispatch.MethodHandler;
import util.Logger2;

public final class EventDispatcher extends FunctionReferenceImpl implements Function1 {
    public EventDispatcher(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            ListEvent event = (ListEvent) p0;
            Intrinsics.checkNotNullParameter(event, "p0");
            String key = event.key;
            long userId = event.userId;
            EventTracker tracker = (EventTracker) this.receiver;
            AnalyticsClient client = tracker.context;
            AnalyticsClient c2 = tracker.context;
            HashSet seen = tracker.seenEvents;
            AnalyticsSession session = client.session;
            // For events of the session's own user, only an update whose status is DELETED and
            // whose (user id, key) pair is not yet seen goes on; every other event of that user
            // ends here. Events of other users, or any event when there is no session, always go
            // on.
            if (session != null && userId == session.getUserId()) {
                if (!(event instanceof ItemUpdate)) return Unit.INSTANCE;
                if (((ItemUpdate) event).statusInfo.status != ItemStatus.DELETED) return Unit.INSTANCE;
                if (seen.contains(new Pair<>(Long.valueOf(userId), key))) return Unit.INSTANCE;
            }
            // The pair is recorded, then dropped again when the event is marked removed, so a
            // later DELETED update for the same item is not filtered out as already seen.
            seen.add(new Pair<>(Long.valueOf(userId), key));
            if (event.removed) seen.remove(new Pair<>(Long.valueOf(userId), key));
            if (event instanceof ItemUpdate) {
                String reqId = ((ItemUpdate) event).key;
                StatusInfo info = ((ItemUpdate) event).statusInfo;
                // An empty key means there is no request to answer, so nothing is sent.
                if (reqId.length() != 0) {
                    ErrorResult.Code code;
                    // Mapped by the declaration order of the status values.
                    switch (info.status.ordinal()) {
                        // Ordinals 0 and 1 both give USER_DENIED and 2 gives UNKNOWN_ERROR; a
                        // status with any higher ordinal throws NoWhenBranchMatchedException.
                        case 0: code = ErrorResult.Code.USER_DENIED; break;
                        case 1: code = ErrorResult.Code.USER_DENIED; break;
                        case 2: code = ErrorResult.Code.UNKNOWN_ERROR; break;
                        default: throw new NoWhenBranchMatchedException();
                    }
                    MethodHandler.Defaults.sendError(c2, ApiMethod.SEND_EVENT, code, null, null, reqId, 32);
                }
            } else if (event instanceof ItemMessage) {
                String reqId = ((ItemMessage) event).key;
                if (reqId.length() != 0) {
                    // A message event is acknowledged with the JSON object {"result": true} under
                    // the event's key.
                    JSONObject resp = new JSONObject().put("result", true);
                    Intrinsics.checkNotNullExpressionValue(resp, "put(...)");
                    MethodHandler.Defaults.sendResult(c2, ApiMethod.SEND_EVENT, resp, reqId, 8);
                }
            } else if (event instanceof ItemCustom) {
                ItemCustom custom = (ItemCustom) event;
                String reqId = custom.key;
                if (reqId.length() != 0) {
                    ApiMethod method = ApiMethod.SEND_EVENT;
                    // The key is registered only when it differs from the one stored for
                    // SEND_EVENT, so a repeated key does not register the request again.
                    if (!Intrinsics.areEqual(client.keys.get(method), reqId)) {
                        client.registerRequest(new JSONObject().put("request_id", reqId).toString(), method);
                    }
                    String eventName = custom.getHeader().name;
                    // The payload holds clip_id 0 and clip_owner_id 0 whatever the event is, and
                    // it is logged together with the event name before it is sent.
                    JSONObject payload = new JSONObject()
                        .put("clip_id", 0)
                        .put("clip_owner_id", 0L);
                    Intrinsics.checkNotNullExpressionValue(payload, "put(...)");
                    Logger2.trace("send multiple event: " + method.name + ", eventName=" + eventName + ", jsonData=" + payload);
                    EventSink.Shared.send(eventName, client.keys.get(method), payload);
                }
            } else {
                // Only the three subtypes above are handled; any other ListEvent throws.
                throw new NoWhenBranchMatchedException();
            }
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // invoke cannot declare a checked exception, so the JSONException is thrown on through
            // the generic helper.
            throw rethrow(e);
        }
    }

    // Rethrows the exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
