/*
 * Sentinel that UnsafeLazyValue compares by identity to detect an uncomputed value.
 */
package app.primitives

internal object UninitializedMarker
