/*
 * Holds a captcha image URL and drives its loading through the inherited refresh state.
 * loadCaptcha tags the URL with a query flag, moves the state to Loading with the inherited
 * refreshCountdown, and in its catch block logs the failure and notifies errorHandler. captchaArgs
 * is created in the constructor from a TypedSupplier bound to this instance and is read with
 * getValue() inside loadCaptcha.
 */
package app.captcha;

import android.net.Uri;

import app.install.data2.TypedSupplier;

import app.util.LazyFactory;

import app.primitives.q_2;
import app.primitives.r_2;
import app.primitives.t_2;

import util.VkLogger;

import app.ui.helpers.StringUriKt;

import kotlin.jvm.internal.Intrinsics;

import image.ImageParams;

import app.topbar.ThemedSupplier;

import app.state3.RefreshStateHolder;

import app.state3.RefreshState;

public final class SakCaptchaFragment extends RefreshStateHolder {
    public final ThemedSupplier errorHandler;
    /**
     * Not final, so the URL can be replaced between loads.
     */
    public String imageUrl;
    public final t_2 captchaArgs;

    public SakCaptchaFragment(ImageParams imageParams, String imageUrl, ThemedSupplier errorHandler) {
        super();
        this.imageUrl = imageUrl;
        this.errorHandler = errorHandler;

        this.captchaArgs = LazyFactory.create(
                new TypedSupplier(1, this));
    }

    public final void loadCaptcha(boolean isSwap) {
        Uri.Builder builder = StringUriKt.toUri(imageUrl).buildUpon();
        // Exactly one flag is appended: swap_type=1 for a swap request, first=1 for the initial
        // load.
        if (isSwap) {
            Intrinsics.checkNotNull(builder);
            builder.appendQueryParameter("swap_type", "1");
        } else {
            Intrinsics.checkNotNull(builder);
            builder.appendQueryParameter("first", "1");
        }

        Uri uri = builder.build();
        Intrinsics.checkNotNullExpressionValue(uri, "build(...)");
        // The state becomes Loading before the request, and it carries the superclass's
        // refreshCountdown.
        setState(new RefreshState.Loading(refreshCountdown));
        try {
            Intrinsics.checkNotNull(null);
            uri.toString();
            CaptchaResult captchaResult = (CaptchaResult) captchaArgs.getValue();
            throw null;
        } catch (Throwable th2) {
            // The caught throwable goes through q_2 and r_2; logging and errorHandler.a() run only
            // when that yields a non-null error.
            Throwable error = q_2.a(r_2.a(th2));
            if (error != null) {
                VkLogger.instance.getClass();
                VkLogger.logError("SakCaptchaFragment failed load image captcha", error);
                errorHandler.a();
            }
            // The inherited timer is started only for swap requests, and this happens whether or
            // not an error was reported.
            if (isSwap) {
                timer.start();
            }
            return;
        }
    }

    public final class CaptchaResult {
    }
}
