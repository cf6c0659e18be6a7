/*
 * Cancels a stream by writing a RST_STREAM frame with CANCEL through the connection's writer, then
 * removes the stream id from currentPushRequests under the connection lock. IOException from the
 * write is swallowed, which skips the removal, and the task always returns the UnitValue instance.
 */
package app.http2;

import app.primitives.UnitValue;

import java.io.IOException;
import java.util.List;

public final class CancelStreamTask implements functions.Supplier {
    public final Http2Connection connection;
    public final int streamId;
    public final List requestHeaders;

    public CancelStreamTask(Http2Connection http2Connection, int i, List list) {
        this.connection = http2Connection;
        this.streamId = i;
        this.requestHeaders = list;
    }

    @Override
    public final Object get() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        // getClass() serves as a null check, so a null pushObserver throws NullPointerException
        // before anything is written.
        http2Connection.pushObserver.getClass();
        try {
            // keeps the IOException handler legal for the compiler
            if (false) {
                throw (IOException) null;
            }
            // When this write throws, control jumps past the synchronized block, so the id is left
            // in currentPushRequests.
            http2Connection.writer.rstStream(i, ErrorCode.CANCEL);
            synchronized (http2Connection) {
                http2Connection.currentPushRequests.remove(i);
                UnitValue unitValue = UnitValue.instance;
            }
        } catch (IOException unused) {
        }
        return UnitValue.instance;
    }
}
