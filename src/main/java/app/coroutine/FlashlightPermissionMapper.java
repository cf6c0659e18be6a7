/*
 * Maps a Boolean to a Single of FlashlightController.Result. Only when both the input and enabled
 * are false does it emit SUCCESS immediately; otherwise it requests permission for the stored
 * activity, with false as the second argument.
 */
package app.coroutine;

import android.app.Activity;

import io.reactivex.rxjava3.internal.operators.single.SingleJust;

import kotlin.jvm.functions.Function1;

public final class FlashlightPermissionMapper implements Function1 {
    public final boolean enabled;
    public final Activity activity;

    @Override
    public final Object invoke(Object obj) {
        if (!((Boolean) obj).booleanValue() && !this.enabled) {
            return new SingleJust<>(FlashlightController.Result.SUCCESS);
        }
        return FlashlightController.requestPermission(this.activity, false);
    }

    public FlashlightPermissionMapper(Activity activity, boolean z) {
        this.activity = activity;
        this.enabled = z;
    }
}
