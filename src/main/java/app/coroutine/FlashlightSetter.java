/*
 * Rx action that switches the flashlight through FlashlightController's shared static camera.
 * Turning on opens the camera only when torch mode is not already active, then sets torch mode;
 * turning off sets the mode to off, stops the preview, releases the camera and surface texture and
 * clears both static fields. A camera still missing after openCamera raises a plain Exception,
 * which the Completable running this action reports as its error.
 */
package app.coroutine;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class FlashlightSetter implements Action {
    public final boolean on;

    public FlashlightSetter(boolean z) {
        this.on = z;
    }

    @Override
    public final void run() throws Exception {
        if (this.on) {
            Camera camera = FlashlightController.camera;
            // A null camera counts as not in torch mode, so the first switch-on also opens the
            // camera.
            if (camera == null ? true : !Intrinsics.areEqual(camera.getParameters().getFlashMode(), "torch")) {
                FlashlightController.openCamera();
                Camera camera2 = FlashlightController.camera;
                if (camera2 == null) {
                    throw new Exception();
                }
                Camera.Parameters parameters = camera2.getParameters();
                parameters.setFlashMode("torch");
                camera2.setParameters(parameters);
                return;
            }
            return;
        }
        if (FlashlightController.camera == null) {
            FlashlightController.openCamera();
        }
        Camera camera3 = FlashlightController.camera;
        if (camera3 == null) {
            throw new Exception();
        }
        Camera.Parameters parameters2 = camera3.getParameters();
        parameters2.setFlashMode("off");
        camera3.setParameters(parameters2);
        // Teardown order is flash off, stop preview, release, then clear the field, so a later
        // switch-on finds no camera and reopens it.
        Camera camera4 = FlashlightController.camera;
        if (camera4 != null) {
            camera4.stopPreview();
        }
        Camera camera5 = FlashlightController.camera;
        if (camera5 != null) {
            camera5.release();
        }
        FlashlightController.camera = null;
        SurfaceTexture surfaceTexture = FlashlightController.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        // After switching off, both the camera and surfaceTexture static fields are null.
        FlashlightController.surfaceTexture = null;
    }
}
