/*
 * Forwards an activity result to whatever function the state currently holds.
 */
package app.launcher;

import app.ui.slots.MutableState;

import kotlin.jvm.functions.Function1;

public final class ActivityResultCallback implements results.ResultCallback {
    public final MutableState state;

    public ActivityResultCallback(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ((Function1) this.state.getValue()).invoke(obj);
    }
}
