/*
 * Sends one tracing upload request on the tracer's HTTP client and logs the decoded response body.
 * On HTTP 200 it calls the callback's listener; any other code is only logged. The response is
 * closed on both the normal and the failing path, and any Exception puts the continuation events
 * back into the event sink. The ConditionVariable is opened last, so a thread blocked on it wakes
 * whatever the outcome.
 */
package app.tracing;

import app.debug.DebugLog;
import app.http.HttpClient;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.logging.Logger;
import app.primitives.UnitValue;
import app.strings.Strings;
import app.util.Closeables;

import android.os.ConditionVariable;
import android.util.Log;

import java.util.List;

import tracer.Tracer;

public final class TraceUploadTask implements Runnable {

    public final HttpRequest request;
    public final CancelPatchingJobContinuation callback;
    public final List continuation;
    public final ConditionVariable lock;

    public TraceUploadTask(HttpRequest request, CancelPatchingJobContinuation callback, List continuation, ConditionVariable lock) {
        this.request = request;
        this.callback = callback;
        this.continuation = continuation;
        this.lock = lock;
    }

    @Override
    public void run() {
        HttpRequest request = this.request;
        CancelPatchingJobContinuation callback = this.callback;
        List continuation = this.continuation;
        ConditionVariable lock = this.lock;
        try {
            try {
                Tracer tracer = Tracer.INSTANCE;
                HttpResponse response = ((HttpClient) Tracer.httpClient.getValue()).execute(request);
                try {
                    int code = response.code;
                    String bodyText = Strings.decode(response.body.bytes);
                    DebugLog.log(bodyText, TracerLog.INSTANCE.tag, null);
                    // Only an exception re-adds the events; an error status such as 500 logs the
                    // body and does not put them back.
                    if (code != 200) {
                        Log.e("Tracer", "HTTP " + code + ", " + bodyText);
                    } else {
                        Logger logger = Logger.INSTANCE;
                        callback.listener.onSuccess();
                        UnitValue unitValue = UnitValue.instance;
                    }
                } catch (Throwable failure) {
                    // Closes the response while keeping the original failure, then rethrows it, so
                    // an Exception still reaches the requeue below.
                    Closeables.closeFinally(response, failure);
                    throw failure;
                }
                Closeables.closeFinally(response, null);
            } catch (Exception e) {
                // The upload failed: the events go back to the sink.
                Tracer tracer = Tracer.INSTANCE;
                Tracer.eventSink().add(continuation);
            }
        } finally {
            lock.open();
        }
    }
}
