package app.locks

/**
 * Any instance can be invoked directly like a function.
 */
public interface ValueTransform<P, R> : Function1<P, R>
