/*
 * Serializable SHA-256 hash function object. It obtains one MessageDigest at construction, records
 * the digest's length and a display name, and probes once whether the digest can be cloned.
 */
package app.core2;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Function extends androidx.datastore.preferences.protobuf.o_2 implements Serializable {
    public final MessageDigest digest;
    public final int bits;
    public final String name;
    public final boolean clonable;

    public Sha256Function() {
        super(0);
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-256, so a missing algorithm is treated as
            // impossible.
            throw new AssertionError(e);
        }
        this.digest = instance;
        // getDigestLength counts bytes, so this is 32 for SHA-256.
        bits = digest.getDigestLength();
        name = "Hashing.sha256()";

        boolean supportsClone = false;
        try {
            digest.clone();
            supportsClone = true;
        } catch (CloneNotSupportedException e) {
            // ignored
        }
        clonable = supportsClone;
    }

    @Override
    public final String toString() {
        return name;
    }
}
