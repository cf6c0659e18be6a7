/*
 * Stand-in bridge, not part of the served library. androidx.security:security-crypto (served, in libs/pom.xml) keeps
 * EncryptedFile's streaming AEAD package-private; this class sits in the library's package and hands it to the
 * program's secure storage, which encrypts its data store with it.
 */
package androidx.security.crypto;

import com.google.crypto.tink.StreamingAead;

public final class EncryptedFileAccess {
    private EncryptedFileAccess() {
    }

    public static StreamingAead streamingAead(EncryptedFile file) {
        return file.mStreamingAead;
    }
}
