/*
 * Validates a raw JSON request from a mini-app and hands it to the main thread. handleRequest
 * parses the text, gets app_id and the scope list from parseAppIdAndScopes, then requires a
 * non-negative group_id and reads append_local. Every failure sends a MISSING_PARAMS or
 * INVALID_PARAMS error for the given method and stops without going further. Valid input becomes a
 * SaveStatsSupplier that runOnMain runs.
 */
package app.bridge;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.AnalyticsSession;
import app.executor.SaveStatsSupplier;
import app.signup2.AnalyticsClient;
import app.util.HashBooleanKt;
import app.jsapi.ResultSender;
import com.vk.superapp.base.js.bridge.Responses.ApiError;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import miniapp.dispatch.DispatchMethod;
import util.MainThreadKt;

public final class RequestHandler {
    public final AnalyticsClient context;

    public RequestHandler(AnalyticsClient context, HashBooleanKt not_used) {
        this.context = context;
    }

    public final void handleRequest(String raw, DispatchMethod method) {
        AnalyticsClient c = this.context;
        Intrinsics.checkNotNullParameter(method, "method");

        JSONObject json;
        long userId;
        List<String> scopes;
        Long groupId;

        // Parsing here first means malformed text is reported once as INVALID_PARAMS before
        // parseAppIdAndScopes parses the same text again.
        try {
            json = new JSONObject(raw);
        } catch (JSONException e) {
            ResultSender.DefaultImpls.sendErrorResult(c, method, ApiError.Reason.INVALID_PARAMS, null, null, null, 60);
            return;
        }

        Pair<Long, List<String>> scopePair = this.parseAppIdAndScopes(raw, method);
        // A null pair means parseAppIdAndScopes has already sent the error, so nothing more is
        // sent here.
        if (scopePair == null) return;
        userId = scopePair.getFirst();
        scopes = scopePair.getSecond();

        try {
            // A missing group_id gives MISSING_PARAMS, while a negative one or one that getLong
            // cannot read gives INVALID_PARAMS; zero passes, so group_id 0 goes on with groupId 0.
            if (!json.has("group_id")) {
                ResultSender.DefaultImpls.sendErrorResult(c, method, ApiError.Reason.MISSING_PARAMS, null, null, null, 60);
                return;
            }
            groupId = json.getLong("group_id");
            if (groupId < 0L) {
                ResultSender.DefaultImpls.sendErrorResult(c, method, ApiError.Reason.INVALID_PARAMS, null, null, null, 60);
                return;
            }
        } catch (JSONException e) {
            ResultSender.DefaultImpls.sendErrorResult(c, method, ApiError.Reason.INVALID_PARAMS, null, null, null, 60);
            return;
        }

        // optBoolean gives false when append_local is absent.
        boolean appendLocal = json.optBoolean("append_local");
        Intrinsics.checkNotNullParameter(scopes, "scopes");

        // The fifth argument is fixed at false; the supplier gets this handler along with the
        // parsed user id, group id, scopes and method.
        MainThreadKt.runOnMain(new SaveStatsSupplier(
            scopes, this, userId, groupId, false, appendLocal, method
        ));
    }

    /**
     * Returns the app_id and scope list, or null after sending an error. The scope is split on
     * commas, each part is trimmed and blank parts are dropped, so " a, ,b " gives [a, b], and a
     * missing scope gives an empty list.
     */
    public final Pair<Long, List<String>> parseAppIdAndScopes(String raw, DispatchMethod method) {
        AnalyticsClient c = this.context;
        try {
            JSONObject json = new JSONObject(raw);

            String scopeRaw = json.optString("scope");
            Intrinsics.checkNotNullExpressionValue(scopeRaw, "optString(...)");
            Iterable<String> parts = StringsKt.split(scopeRaw, new String[]{","}, false, 0);
            java.util.ArrayList<String> tmp = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : parts) tmp.add(StringsKt.trim((CharSequence) part).toString());
            java.util.ArrayList<String> scopes = new java.util.ArrayList<>();
            for (String s : tmp) if (!StringsKt.isBlank(s)) scopes.add(s);

            if (!json.has("app_id")) {
                ResultSender.DefaultImpls.sendErrorResult(c, method, ApiError.Reason.MISSING_PARAMS, null, null, null, 60);
                return null;
            }

            long rawAppId = json.getLong("app_id");
            AnalyticsSession session = c.session;
            long currentUserId = session != null ? session.getUserId() : 0;

            // When the session has a user id above zero, app_id must equal it; with no session the
            // id counts as 0 and any app_id is accepted, while user 5 with app_id 7 fails.
            if (currentUserId > 0L && currentUserId != rawAppId) {
                ResultSender.DefaultImpls.sendErrorResult(c, method, ApiError.Reason.INVALID_PARAMS, null, null, null, 60);
                return null;
            }

            return new Pair<>(rawAppId, scopes);
        } catch (JSONException e) {
            ResultSender.DefaultImpls.sendErrorResult(c, method, ApiError.Reason.INVALID_PARAMS, null, null, null, 60);
            return null;
        }
    }
}
