/*
 * Cancels a stream by writing a RST_STREAM frame with CANCEL through the connection's writer, then
 * drops the stream id from the connection's pending push requests while holding the connection's
 * lock. Write failures are swallowed, so the id stays tracked if the write throws.
 */
package app.http2;

import app.primitives.UnitValue;

import java.io.IOException;
import java.util.List;

public final class CancelListTask implements functions.Supplier {
    public final Http2Connection connection;
    public final int streamId;
    public final List requestHeaders;

    public CancelListTask(Http2Connection http2Connection, int i, List list, boolean z) {
        this.connection = http2Connection;
        this.streamId = i;
        this.requestHeaders = list;
    }

    @Override
    public final Object get() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        // getClass() throws NullPointerException when pushObserver is null, so a missing observer
        // fails before any frame is written.
        http2Connection.pushObserver.getClass();
        try {
            // keeps the IOException handler legal for the compiler
            if (false) {
                throw (IOException) null;
            }
            http2Connection.writer.rstStream(i, ErrorCode.CANCEL);
            // The removal synchronizes on the connection, which guards currentPushRequests against
            // other threads.
            synchronized (http2Connection) {
                http2Connection.currentPushRequests.remove(i);
                UnitValue unitValue = UnitValue.instance;
            }
        } catch (IOException unused) {
        }
        // The result is always the UnitValue instance, whether or not the write succeeded.
        return UnitValue.instance;
    }
}
