/*
 * Sends a WINDOW_UPDATE frame for a stream with the given increment. If the write fails, the whole
 * connection is closed with PROTOCOL_ERROR.
 */
package app.http2;

import app.primitives.UnitValue;

import java.io.IOException;

public final class WindowUpdateTask implements functions.Supplier {
    public final Http2Connection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(Http2Connection http2Connection, int i, long j) {
        this.connection = http2Connection;
        this.streamId = i;
        this.increment = j;
    }

    @Override
    public final Object get() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        long j = this.increment;
        try {
            // The increment is a long and is passed unchanged. A stream id of 0 addresses the
            // connection as a whole in HTTP/2.
            http2Connection.writer.windowUpdate(i, j);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode, errorCode, e);
        }
        return UnitValue.instance;
    }
}
