/*
 * Implements BatchingEditor.PendingOpHandler and also adds onCleared, a method the interface does
 * not declare.
 */
package prefs;

public final class PendingOpListener implements SharedPreferencesWrapper.BatchingEditor.PendingOpHandler
{
    public final void onApplied(SharedPreferencesWrapper.PendingOperationsView view)
    {
        throw null;
    }

    public final void onCleared(SharedPreferencesWrapper.PendingOperationsView view)
    {
        throw null;
    }
}
