/*
 * Function1 whose kind selects between two unrelated actions. Kind 0 treats the target as a
 * BlurController and reacts to a settings change: it unboxes the Integer argument and ignores the
 * value, then refreshes the blur. Any other kind treats the target as an AnalyticsClient and
 * answers the permission method with a USER_DENIED error.
 */
package app.blur;

import app.signup2.AnalyticsClient;

import com.vk.core.tool.view.vkblur.BlurController;

import errors.BridgeError;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import miniapp.dispatch.ApiMethod;
import miniapp.dispatch.MethodHandler;

import kotlin.jvm.internal.Intrinsics;

public final class BlurOrPermissionLambda implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                BlurController blurController = (BlurController) this.target;
                ((Integer) p0).intValue();
                // updateBlur runs before invalidateSelf requests a redraw, so that redraw works
                // from the rebuilt blur.
                BlurController.onSettingsChanged();
                blurController.updateBlur();
                blurController.invalidateSelf();
                return Unit.INSTANCE;
            default:
                AnalyticsClient analyticsClient = (AnalyticsClient) this.target;
                // The list is only null-checked. Any list, including an empty one, produces the
                // same denial.
                Intrinsics.checkNotNullParameter((List) p0, "it");
                MethodHandler.Defaults.sendErrorResult$default(analyticsClient, ApiMethod.PERMISSION_METHOD, BridgeError.Reason.USER_DENIED, null, null, null, 60);
                return Unit.INSTANCE;
        }
    }

    public BlurOrPermissionLambda(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
