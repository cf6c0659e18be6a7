/*
 * Supplies an input stream over the decrypted contents of a source stream. get() reads the source
 * into a byte array, decrypts it with the Aead taken from the holder's safe field, and wraps the
 * plaintext in a ByteArrayInputStream. Any exception, checked or not, is rethrown unchanged.
 */
package app.crypto;

import app.util.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import vd.Aead;

import wu.Supplier;

import xu.Intrinsics;

public final class DecryptingStream implements Supplier {
    public final /* synthetic */ InputStream source;
    public final /* synthetic */ CipherHolder cipher;

    public DecryptingStream(InputStream inputStream, CipherHolder cipherHolder) {
        this.source = inputStream;
        this.cipher = cipherHolder;
    }

    @Override // wu.Supplier
    public final Object get() {
        try {
            InputStream inputStream = this.source;
            // When the input is empty, an empty stream is returned and nothing is decrypted.
            byte[] data = StreamUtils.readAllBytes(inputStream);
            if (data.length > 0) {
                // The Aead is fetched from the holder on every call rather than kept here. The
                // whole ciphertext is decrypted in one call with null associated data, and
                // anything decrypt throws reaches the caller through sneakyThrow.
                byte[] decrypted = ((Aead) this.cipher.safe.get()).decrypt(data, null);
                Intrinsics.checkNotNullExpressionValue(decrypted, "decrypt(...)");
                return new ByteArrayInputStream(decrypted);
            }
            return new ByteArrayInputStream(new byte[0]);
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException from reading the source get past get(), which
            // declares none, without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
