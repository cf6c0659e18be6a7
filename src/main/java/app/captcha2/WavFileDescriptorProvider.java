/*
 * Turns a byte array into a readable file descriptor by writing it to a temporary .wav file,
 * opening it, and unlinking the file at once. Any failure, checked or not, leaves invoke unchanged
 * through sneakyThrow.
 */
package app.captcha2;

import app.primitives.UnitValue;
import app.util.CloseUtils;

import android.system.Os;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.jvm.functions.Function1;

public final class WavFileDescriptorProvider implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // The argument must be a byte[]; anything else fails with ClassCastException.
            byte[] bytes = (byte[]) obj;
            File file = File.createTempFile("sdk_sak_captcha", ".wav");
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(bytes);
                outputStream.close();
                UnitValue unit = UnitValue.INSTANCE;
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseUtils.closeQuietly(outputStream, error);
                }
            }
            outputStream.close();
            FileInputStream fileInputStream = new FileInputStream(file);
            // Deleting after opening removes the directory entry while the open stream keeps the
            // data readable.
            file.delete();
            // Os.dup yields a second descriptor to the same open file; it stays valid after the
            // stream is closed below and belongs to the caller.
            FileDescriptor fd = Os.dup(fileInputStream.getFD());
            fileInputStream.close();
            return fd;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
