/*
 * Maps a permission flag to a Single of FlashlightController.Result. Without permission it emits
 * NO_PERMISSIONS and never touches the camera. With permission it wraps a FlashlightSetter for the
 * requested state in a Completable subscribed on FlashlightController.scheduler and emits SUCCESS
 * only after that Completable completes; an error from the setter is delivered instead of SUCCESS.
 */
package app.coroutine;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleJust;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class FlashlightToggle implements Function1 {
    public final boolean enabled;

    public FlashlightToggle(boolean z) {
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            return new SingleJust<>(FlashlightController.Result.NO_PERMISSIONS);
        }
        CompletableFromAction completableFromAction = new CompletableFromAction(new FlashlightSetter(this.enabled));
        Scheduler scheduler = FlashlightController.scheduler;
        // A null scheduler throws NullPointerException here, before anything is subscribed.
        Objects.requireNonNull(scheduler, "scheduler is null");
        CompletableSubscribeOn onScheduler = new CompletableSubscribeOn(completableFromAction, scheduler);
        FlashlightController.Result result = FlashlightController.Result.SUCCESS;
        return new SingleDelayWithCompletable<>(new SingleJust<>(result), onScheduler);
    }
}
