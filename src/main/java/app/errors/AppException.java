/*
 * Abstract checked exception base with one nested concrete subtype, Failure.
 */
package app.errors;

public abstract class AppException extends Exception {

    public static class Failure extends AppException {

    }
}
