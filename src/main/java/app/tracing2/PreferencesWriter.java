/*
 * Writes the map held in target.values to the file from target.fileSupplier as a typed binary
 * record: a leading 1, the entry count, then each key with a type tag and its value. Any failure
 * ends run, and the stream is closed if it was opened.
 */
package app.tracing2;

import app.primitives.UnitValue;

import app.serialization.ProcessResumeInterruptedDownloadUseCase;

import app.util.CloseUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class PreferencesWriter implements Runnable {
    public final DelayRequestUseCase target;

    public PreferencesWriter(DelayRequestUseCase target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DelayRequestUseCase target = this.target;
        Map mutableMap;
        DataOutputStream stream;
        Exception exception;
        try {
            // Reads whatever map the reference holds at this moment; a null map fails the check
            // and ends run before any file is opened.
            Object value = ((AtomicReference) target.values.getValue()).get();
            Intrinsics.checkNotNullExpressionValue(value, "map.get()");
            mutableMap = ProcessResumeInterruptedDownloadUseCase.toMutableMap((Map) value);
            stream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream((File) ((Function0) target.fileSupplier).invoke())));
        } catch (Exception e) {
            exception = e;
            return;
        }

        try {
            // Example: an entry "count" → 3 is written as UTF "count", int 3, int 3; a reader must
            // use the same order and tags.
            stream.writeInt(1);
            stream.writeInt(mutableMap.size());

            for (Map.Entry entry : (Set<Map.Entry>) mutableMap.entrySet()) {
                stream.writeUTF((String) entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    stream.writeInt(2);
                    stream.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    stream.writeInt(3);
                    stream.writeInt(((Number) value).intValue());
                } else if (value instanceof Long) {
                    stream.writeInt(4);
                    stream.writeLong(((Number) value).longValue());
                } else if (value instanceof Float) {
                    stream.writeInt(5);
                    stream.writeFloat(((Number) value).floatValue());
                } else if (value instanceof Double) {
                    stream.writeInt(6);
                    stream.writeDouble(((Number) value).doubleValue());
                } else {
                    // A null or other-typed value throws here, stopping the write after the
                    // entries already sent to the stream.
                    if (!(value instanceof String)) {
                        throw new IllegalArgumentException("Write unknown type of value " + value);
                    }

                    stream.writeInt(1);
                    stream.writeUTF((String) value);
                }
            }

            UnitValue unit = UnitValue.instance;
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } catch (Throwable throwable2) {
                try {
                    CloseUtils.closeQuietly(stream, throwable);
                    throw throwable2;
                } catch (Exception e) {
                    exception = e;
                    return;
                }
            }
        }

        try {
            stream.close();
        } catch (Exception e) {
            exception = e;
        }
    }
}
