/*
 * Receives forwarded web-app proxy events: await requests, device info and intercepted async
 * requests.
 */
package webbridge;

public interface WebAppCallbacks {
    void onAddAwaitRequest(String requestId);

    void onDeviceInfo(String info);

    void onInterceptAsyncRequest(String requestId, String body, String contentType);
}
