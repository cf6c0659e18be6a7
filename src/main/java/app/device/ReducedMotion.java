/*
 * Reports whether the user has turned every system animation scale down to zero. The static block
 * only constructs interpolator instances and keeps none of them.
 */
package app.device;

import android.content.Context;
import android.provider.Settings;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import b6.FastOutLinearInInterpolator;
import b6.FastOutSlowInInterpolator;
import b6.LinearOutSlowInInterpolator;

import app.primitives.Lazy;

import app.storeapp2.PlatformCheck;
import app.storeapp2.StoreAppProvider;

public final class ReducedMotion {
    static {
        new AccelerateDecelerateInterpolator();
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new DecelerateInterpolator(2.0f);
        new AccelerateInterpolator(2.0f);
        new FastOutSlowInInterpolator();
        new LinearOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
    }

    public static boolean isAnimationDisabled(Context context) {
        // The settings are read only when PlatformCheck.isSupported() is false. Otherwise the
        // method always returns false.
        if (!PlatformCheck.isSupported()) {
            Lazy lazy = StoreAppProvider.provider;
            float animatorScale = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
            float transitionScale = Settings.Global.getFloat(context.getContentResolver(), "transition_animation_scale", 1.0f);
            float windowScale = Settings.Global.getFloat(context.getContentResolver(), "window_animation_scale", 1.0f);
            // All three global scales must be exactly 0. A missing setting counts as 1.0, so
            // animator 0, transition 0 and an unset window scale give false.
            if (animatorScale == 0.0f && transitionScale == 0.0f && windowScale == 0.0f) {
                return true;
            }
        }
        return false;
    }
}
