/*
 * Hands a newly created stream to the connection's listener. If the listener throws IOException,
 * the failure is logged with the connection's hostname and the stream is closed with
 * PROTOCOL_ERROR. A second IOException raised while closing is ignored, so the task always returns
 * the UnitValue instance.
 */
package app.http2;

import app.primitives.UnitValue;

import java.io.IOException;

public final class ListenerFailureTask implements functions.Supplier {
    public final Http2Connection connection;
    public final Http2Stream stream;

    public ListenerFailureTask(Http2Connection http2Connection, Http2Stream http2Stream) {
        this.connection = http2Connection;
        this.stream = http2Stream;
    }

    @Override
    public final Object get() {
        Http2Connection http2Connection = this.connection;
        Http2Stream http2Stream = this.stream;
        try {
            // keeps the IOException handler legal for the compiler
            if (false) {
                throw (IOException) null;
            }
            http2Connection.listener.onStream(http2Stream);
        } catch (IOException e) {
            // The log message names the connection's hostname, and the exception is passed along
            // with it.
            okhttp3.internal.platform.Platform.a.j(4, "Http2Connection.Listener failure for " + http2Connection.hostname, e);
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Only the failing stream is closed here, and the connection stays open.
                http2Stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException unused) {
            }
        }
        return UnitValue.instance;
    }
}
