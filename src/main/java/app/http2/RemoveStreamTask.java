/*
 * Removes a stream id from the connection's currentPushRequests under the connection lock, after a
 * null check on pushObserver. It writes no frame.
 */
package app.http2;

import app.primitives.UnitValue;

public final class RemoveStreamTask implements functions.Supplier {
    public final Http2Connection connection;
    public final int streamId;

    public RemoveStreamTask(Http2Connection http2Connection, int i, ErrorCode errorCode) {
        this.connection = http2Connection;
        this.streamId = i;
    }

    @Override
    public final Object get() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        // A null pushObserver throws NullPointerException here, and the id stays tracked.
        http2Connection.pushObserver.getClass();
        synchronized (http2Connection) {
            http2Connection.currentPushRequests.remove(i);
        }
        return UnitValue.instance;
    }
}
