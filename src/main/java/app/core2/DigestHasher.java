/*
 * Pairs a MessageDigest with a buffer size and a mutable finished flag; the digest and the size
 * are fixed at construction.
 */
package app.core2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestHasher {
    public boolean finished;
    public final MessageDigest digest;
    public final int bufferSize;

    public DigestHasher(MessageDigest message, int bufferSize) {
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        digest = message;
        this.bufferSize = bufferSize;
    }
}
