/*
 * A Callback implementation that adds no members of its own.
 */
package app.cache2;

import listeners.Callback;

public final class EmptyCallback implements Callback {
}
