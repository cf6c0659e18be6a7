/*
 * Abstract ByteSequence layer with no members of its own, extended by ByteString.
 */
package app.core2;

public abstract class AbstractByteString extends ByteSequence {
}
