/*
 * Writes a ping frame carrying the two payload ints and the flag true. If the write fails, the
 * whole connection is closed with PROTOCOL_ERROR.
 */
package app.http2;

import app.primitives.UnitValue;

import java.io.IOException;

public final class PingTask implements functions.Supplier {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public PingTask(Http2Connection http2Connection, int i, int i2) {
        this.connection = http2Connection;
        this.payload1 = i;
        this.payload2 = i2;
    }

    @Override
    public final Object get() {
        Http2Connection http2Connection = this.connection;
        int i = this.payload1;
        int i2 = this.payload2;
        try {
            // The payloads are passed first and the boolean flag last.
            http2Connection.writer.ping(i, i2, true);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode, errorCode, e);
        }
        return UnitValue.instance;
    }
}
