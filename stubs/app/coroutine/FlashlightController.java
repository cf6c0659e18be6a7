// Stand-in for the VK superapp SDK's flashlight helper (the maker's SDK, not to be had), which mini apps
// reach through the bridge. The TV program has no torch to drive: no camera is opened, and every
// request answers NO_PERMISSIONS.
package app.coroutine;

import android.app.Activity;
import android.hardware.Camera;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class FlashlightController {
    public static final Scheduler scheduler = Schedulers.single();
    public static Camera camera;

    public enum Result { SUCCESS, NO_PERMISSIONS }

    private FlashlightController() {
    }

    public static Single<Result> requestPermission(Activity activity, boolean enabled) {
        return Single.just(Result.NO_PERMISSIONS);
    }

    public static Single<Result> switchTorch(Activity activity, boolean enabled) {
        return Single.just(Result.NO_PERMISSIONS);
    }
}
