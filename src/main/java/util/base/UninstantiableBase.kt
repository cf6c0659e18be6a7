/*
 * Declares an empty sealed class, which can't be instantiated directly.
 */
package util.base

public sealed class UninstantiableBase
