/*
 * Function1 subtype from P to R that adds no members of its own.
 */
package app.locks

public interface ReadTransform<P, R> : Function1<P, R>
