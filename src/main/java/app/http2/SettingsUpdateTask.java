/*
 * Applies a SETTINGS frame received from the peer. It merges the new values over the current peer
 * settings and installs the result on the connection. It then schedules a listener callback,
 * passes the merged settings to the writer, and finally shifts each open stream's write window by
 * the change in initial window size.
 */
package app.http2;

import concurrent.TaskRunner;
import app.primitives.UnitValue;

import java.io.IOException;

public final class SettingsUpdateTask implements functions.Supplier {
    public final Http2Connection.ReaderRunnable readerRunnable;
    public final Settings2 settings;

    public SettingsUpdateTask(Http2Connection.ReaderRunnable readerRunnable, Settings2 settings2) {
        this.readerRunnable = readerRunnable;
        this.settings = settings2;
    }

    @Override
    public final Object get() {
        Http2Connection.ReaderRunnable readerRunnable = this.readerRunnable;
        Settings2 settings2 = this.settings;
        jvm.ObjectRef objectRef = new jvm.ObjectRef<>();
        Http2Connection http2Connection = readerRunnable.connection;
        long size2;
        Http2Stream[] streamArr = null;
        // The writer lock is taken first and the connection lock second, so the settings swap and
        // the applySettings write happen as one step relative to other frames sent through the
        // writer.
        synchronized (http2Connection.writer) {
            synchronized (http2Connection) {
                Settings2 peerSettings = http2Connection.peerSettings;
                Settings2 settings22 = new Settings2();
                // The peer settings are merged first and the new ones second, so values in the
                // incoming frame override the older ones.
                settings22.merge(peerSettings);
                settings22.merge(settings2);
                objectRef.element = settings22;
                // size2 is the merged initial window size minus the old one. For example,
                // 65535 old and 131070 merged gives 65535.
                long size = (long) settings22.getInitialWindowSize();
                size2 = size - ((long) peerSettings.getInitialWindowSize());
                // A stream snapshot is taken only when the window size changed and streams exist,
                // so streamArr stays null otherwise and the later loop is skipped.
                if (!(size2 == 0 || http2Connection.streams.isEmpty())) {
                    Object[] array = http2Connection.streams.values().toArray(new Http2Stream[0]);
                    streamArr = (Http2Stream[]) array;
                }
                Settings2 settings23 = (Settings2) objectRef.element;
                http2Connection.peerSettings = settings23;
                // The listener callback goes to the connection's executor and does not run on this
                // thread, so it cannot block the reader while the locks are held.
                TaskRunner.execute(http2Connection.executor, http2Connection.hostname + " onSettings", new SettingsDispatchTask(0, http2Connection, objectRef));
                UnitValue unitValue = UnitValue.instance;
            }
            try {
                http2Connection.writer.applySettings((Settings2) objectRef.element);
            } catch (IOException e) {
                ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                // A failure to apply the settings closes the whole connection with PROTOCOL_ERROR.
                http2Connection.close(errorCode, errorCode, e);
            }
            UnitValue unitValue2 = UnitValue.instance;
        }
        // Windows are adjusted after both connection-level locks are released, and each stream is
        // locked on its own. A negative size2 shrinks the windows.
        if (streamArr != null) {
            for (Http2Stream http2Stream : streamArr) {
                synchronized (http2Stream) {
                    http2Stream.writeWindowSize += size2;
                    // notifyAll wakes threads waiting on the stream's monitor only when the window
                    // grew, since a shrink gives them nothing new to act on.
                    if (size2 > 0L) {
                        http2Stream.notifyAll();
                    }
                    UnitValue unitValue3 = UnitValue.instance;
                }
            }
        }
        return UnitValue.instance;
    }
}
