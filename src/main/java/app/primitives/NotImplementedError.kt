package app.primitives

/**
 * An error thrown to indicate that an operation is not implemented.
 */
public class NotImplementedError(message: String = "An operation is not implemented.") : Error(message)
