/*
 * Implements Callback but adds no members, so any behavior comes from Callback itself.
 */
package app.ui.listeners;

import app.ui.callbacks.Callback;

public final class EmptyListener implements Callback {
}
