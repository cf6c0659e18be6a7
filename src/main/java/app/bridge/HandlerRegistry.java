/*
 * Process-wide maps from a string key to handlers that turn a JSON request into a JSON reply,
 * either directly or as an asynchronous result; concurrent maps allow access from any thread.
 */
package app.bridge;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import results.AsyncResult;

public final class HandlerRegistry {
    public static final ConcurrentHashMap<String, Function1<JSONObject, JSONObject>> appHandlers = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Function1<JSONObject, AsyncResult<JSONObject>>> appAsyncHandlers = new ConcurrentHashMap<>();
}
