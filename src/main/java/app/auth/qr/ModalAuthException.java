/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package app.auth.qr;

public final class ModalAuthException extends RuntimeException {
}
