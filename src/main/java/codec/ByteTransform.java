/*
 * Contract for a step that maps a byte array, together with an originalSize, to a new byte array.
 */
package codec;

public interface ByteTransform {
    byte[] transform(int originalSize, byte[] data);
}
