/*
 * Unchecked exception with no message and no cause.
 */
package app.primitives

public class UnexpectedRuntimeException : RuntimeException()
