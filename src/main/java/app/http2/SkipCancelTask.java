/*
 * Discards a pushed stream's data. It null-checks pushObserver, skips byteCount bytes from the
 * source, then writes RST_STREAM with CANCEL and removes the id from currentPushRequests under the
 * connection lock. Any IOException ends the task quietly.
 */
package app.http2;

import buffers.BufferedSource;
import app.primitives.UnitValue;

import java.io.IOException;

public final class SkipCancelTask implements functions.Supplier {
    public final Http2Connection connection;
    public final int streamId;
    public final BufferedSource source;
    public final int byteCount;

    public SkipCancelTask(Http2Connection http2Connection, int i, BufferedSource bufferedSource, int i2, boolean z) {
        this.connection = http2Connection;
        this.streamId = i;
        this.source = bufferedSource;
        this.byteCount = i2;
    }

    @Override
    public final Object get() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        BufferedSource bufferedSource = this.source;
        int i2 = this.byteCount;
        try {
            // keeps the IOException handler legal for the compiler
            if (false) {
                throw (IOException) null;
            }
            http2Connection.pushObserver.getClass();
            // The bytes are skipped before the reset, so the shared source stays aligned on the
            // next frame. If the skip fails, the reset and removal are both skipped.
            bufferedSource.skip(i2);
            http2Connection.writer.rstStream(i, ErrorCode.CANCEL);
            // The connection lock guards currentPushRequests, and removing an id that is not
            // present leaves it unchanged.
            synchronized (http2Connection) {
                http2Connection.currentPushRequests.remove(i);
                UnitValue unitValue = UnitValue.instance;
            }
        } catch (IOException unused) {
        }
        return UnitValue.instance;
    }
}
