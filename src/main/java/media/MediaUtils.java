/*
 * Static helpers. They include thin wrappers over Os file-descriptor calls and over
 * MediaMetadataRetriever's data-source setter. They also encode bytes as lowercase hex and turn an
 * int or long array held as a Serializable into a long array.
 */
package media;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {

    public static final class FileDescriptorHelper {
        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor duplicate(FileDescriptor fd) throws ErrnoException {
            return Os.dup(fd);
        }

        /**
         * Passes straight through to lseek, where i is the whence mode and the result is the new
         * offset from the start of the file.
         */
        public static long seek(FileDescriptor fd, long offset, int i) throws ErrnoException {
            return Os.lseek(fd, offset, i);
        }
    }

    public static final class MediaRetrieverHelper {
        public static void setDataSource(MediaMetadataRetriever metadataRetriever, MediaDataSource mediaDataSource) {
            metadataRetriever.setDataSource(mediaDataSource);
        }
    }

    public static String toHex(byte[] bArr) {
        // Each byte becomes exactly two hex digits, because %02x formats a negative byte in
        // unsigned form. For example, -1 prints as ff and 10 prints as 0a.
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b2 : bArr) {
            sb.append(String.format("%02x", Byte.valueOf(b2)));
        }
        return sb.toString();
    }

    public static long[] toLongArray(Serializable serializable) {
        long[] jArr;
        // Anything other than int[] or long[] gives null. A long[] is returned as the same array.
        // An int[] is widened element by element, so {1, -2} becomes {1L, -2L}.
        if (!(serializable instanceof int[])) {
            if (!(serializable instanceof long[])) {
                return null;
            }
            return (long[]) serializable;
        }
        int[] iArr = (int[]) serializable;
        jArr = new long[iArr.length];
        for (int i = 0; i < iArr.length; i++) {
            jArr[i] = iArr[i];
        }
        return jArr;
    }
}
