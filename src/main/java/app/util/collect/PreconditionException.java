package app.util.collect;

/**
 * Unchecked exception that carries only a message.
 */
public final class PreconditionException extends RuntimeException {
  public PreconditionException(String message) {
    super(message);
  }
}
