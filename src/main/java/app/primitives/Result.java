package app.primitives;

/**
 * A kotlin.Result outcome as the Java files hold it: the boxed value, which is either the result
 * or a failure made by kotlin.ResultKt.createFailure.
 */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /** The failure's exception, or null when [value] is a result. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
