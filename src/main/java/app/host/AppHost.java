/*
 * Declares what a host for an embedded web app must provide. It receives an Android Context and
 * bridge objects, then offers lifecycle operations (refresh, reload, close, release, destroyView)
 * and intent launching. It answers bridge Requests with responses, callbacks or failures, and
 * drives UI such as progress and alerts. It also exposes state through getState and restoreState.
 */
package app.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.di.WorkerInputs;

import appstate.AppState;

import apps.AppReference;

import com.vk.superapp.base.js.bridge.a_2;
import com.vk.superapp.base.js.bridge.b_2;
import com.vk.superapp.base.js.bridge.d_2;

import kotlin.Pair;

import miniapp.dispatch.Event;
import miniapp.dispatch.Request;

import org.json.JSONObject;

import transport.Transport;

public interface AppHost {
    public abstract void attachContext(Context context);

    public abstract void bindBridge(AppReference appReference, a_2 bridgeResponse);

    public abstract void close();

    public abstract void destroyView();

    public abstract void dispatchEvent(Event event, JSONObject jSONObject);

    public abstract boolean handleBack(boolean fromUser);

    public abstract void hideProgress();

    public abstract boolean isActive();

    public abstract boolean isRequestCodeHandled(int i);

    public abstract void launchForResult(Intent intent, boolean fromUser);

    public abstract void launchIntent(Intent intent, boolean z);

    public abstract void refresh();

    public abstract void reload();

    /**
     * Pairs the RuntimeException with the Request it belongs to, so a failure goes back against a
     * specific request, as sendResponse and sendCallback do.
     */
    public abstract void reportFailure(Request request, RuntimeException e);

    /**
     * Takes an Android Bundle, the type the platform uses for saved instance state.
     */
    public abstract void restoreState(Bundle bundle);

    public abstract void sendCallback(Request request, JSONObject jSONObject);

    public abstract void sendRequest(Request request, Transport.Callback callback, Pair<String, ?> pair, String str);

    public abstract void sendResponse(Request request, JSONObject jSONObject);

    public abstract void setBridge(d_2 bridgeConfig);

    public abstract void showAlert(WorkerInputs workerInputs);

    public abstract void showProgress();

    public abstract void registerBridge(AppReference appReference, b_2 bridgeHandler);

    public abstract AppState getState();

    public abstract String resolveUrl(AppReference appReference);

    public abstract void release();
}
