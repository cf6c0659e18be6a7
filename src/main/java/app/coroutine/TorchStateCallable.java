/*
 * Reports whether the shared camera is in torch mode; with no open camera it returns false without
 * reading any camera parameters.
 */
package app.coroutine;

import android.hardware.Camera;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class TorchStateCallable implements Callable {
    @Override
    public final Object call() {
        Camera camera = FlashlightController.camera;
        return Boolean.valueOf(camera != null ? Intrinsics.areEqual(camera.getParameters().getFlashMode(), "torch") : false);
    }
}
