/*
 * Checked exception type with no fields, constructors or messages of its own.
 */
package app.core2;

public final class HashingException extends Exception {

}
