/*
 * Declares a final subclass of i0_2 that adds nothing of its own.
 */
package app.serialization;

import app.serialization.i0_2;

public final class NoOpSerializer extends i0_2 {}
