/*
 * Registers an activity result launcher when invoked. It builds a callback over the callback
 * holder, registers it with the result registry under the key and contract, and stores the
 * launcher on the shared LauncherState. It then returns a disposable built over that same state.
 */
package app.launcher;

import app.ui.slots.LayerSource;
import app.ui.slots.MutableState;

import kotlin.jvm.functions.Function1;

public final class LauncherFunction implements Function1 {
    public final LauncherState state;
    public final results.ResultRegistry contract;
    public final String key;
    public final contracts.ResultContract launcherRequest;
    public final MutableState callbackHolder;

    public LauncherFunction(LauncherState launcherState, results.ResultRegistry resultRegistry, String str, contracts.ResultContract resultContract, MutableState mutableState) {
        this.state = launcherState;
        this.contract = resultRegistry;
        this.key = str;
        this.launcherRequest = resultContract;
        this.callbackHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerSource layerSource = (LayerSource) obj;
        LauncherState launcherState = this.state;
        // The callback wraps the holder itself, not its current value, so later results use
        // whatever function the holder contains when they arrive.
        ActivityResultCallback activityResultCallback = new ActivityResultCallback(this.callbackHolder);
        results.ActivityLauncher launcher = this.contract.register(this.key, this.launcherRequest, activityResultCallback);
        // The launcher is kept on launcherState so that the returned disposable, which is built
        // over the same state, can reach it.
        launcherState.launcher = launcher;
        return new LauncherDisposable(0, launcherState);
    }
}
