package app.coroutine;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * The mini-app bridge's torch: one shared camera, held open with a preview on a dummy texture
 * while the torch is on, and worked only on the scheduler's own thread.
 */
public final class FlashlightController {
    public static Camera camera;
    public static SurfaceTexture surfaceTexture;
    public static final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    public enum Result { SUCCESS, NO_PERMISSIONS }

    /** Leaves camera null when the device has no camera to open. */
    public static void openCamera() throws IOException {
        camera = Camera.open();
        if (camera != null) {
            surfaceTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        }
    }

    /**
     * Switches the torch on or off when the camera permission is held; without it the result is
     * NO_PERMISSIONS (the TV program shows no permission prompt of its own here).
     */
    public static Single<Result> requestPermission(Activity activity, boolean enabled) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        return Single.just(granted).flatMap(it -> (Single<Result>) new FlashlightToggle(enabled).invoke(it));
    }
}
