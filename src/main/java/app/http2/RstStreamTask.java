/*
 * Writes a RST_STREAM frame for a stream with the given error code. If the write fails, the whole
 * connection is closed with PROTOCOL_ERROR, whereas the cancel tasks in this package ignore such
 * failures.
 */
package app.http2;

import app.primitives.UnitValue;

import java.io.IOException;

public final class RstStreamTask implements functions.Supplier {
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    public RstStreamTask(Http2Connection http2Connection, int i, ErrorCode errorCode) {
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override
    public final Object get() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        ErrorCode errorCode = this.errorCode;
        try {
            // keeps the IOException handler legal for the compiler
            if (false) {
                throw (IOException) null;
            }
            // The caller's error code is sent unchanged, and PROTOCOL_ERROR is used only when
            // closing after a failed write.
            http2Connection.writer.rstStream(i, errorCode);
        } catch (IOException e) {
            ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode2, errorCode2, e);
        }
        return UnitValue.instance;
    }
}
