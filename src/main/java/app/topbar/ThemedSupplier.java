/*
 * Groups seven suppliers by kind: top bar alpha, captcha dialog cancel, log export directory
 * provider, counter animation reset, APK repository construction, cached resolution of a holder,
 * and an analytics bridge branch. Each kind casts the stored value to the type it expects.
 */
package app.topbar;

import android.app.Dialog;

import vk.core.CaptchaResult;
import app.compose.holder.ResolvableHolder;
import app.compose.state.ComputedState;
import app.logging.database.UpdateArgs;
import logging.impl.LogExportDirProvider;
import app.primitives.UnitValue;
import app.rustore.update.RuStoreApkRepository;
import app.rustore.update2.UpdateDependencies;
import app.signup2.Analytics;
import app.analytics.AnalyticsSession;
import app.ui.dialog.AppDialogFragment;
import auth.captcha.CaptchaDialogFragment;

import com.vk.core.view.components.counter.VkCounter;
import com.vk.core.view.components.topbar.VkTopBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ThemedSupplier(int p1, Object p2) {
        this.kind = p1;
        this.value = p2;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                {
                    VkTopBar bar = (VkTopBar) value;
                    int stable = VkTopBar.$stable;
                    return bar.getMiddleAlpha();
                }
            case 1:
                {
                    AppDialogFragment fragment = (CaptchaDialogFragment) value;
                    CaptchaResult companion = CaptchaDialogFragment.Companion;
                    Dialog dialog = fragment.dialog;
                    // The dialog is null when none is showing, and then nothing is cancelled.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    return UnitValue.instance;
                }
            case 2:
                {
                    UpdateArgs args = (UpdateArgs) value;
                    return new LogExportDirProvider(args.context);
                }
            case 3:
                {
                    VkCounter counter = (VkCounter) value;
                    // Puts the counter in its finished state: progress 1, no text pair to animate
                    // between and no running animator. The label is painted fully opaque, 255
                    // being the top of the Paint alpha range.
                    counter.progress = 1.0F;
                    counter.previousText = null;
                    counter.nextText = null;
                    counter.animator = null;
                    counter.label.getPaint().setAlpha(255);
                    return UnitValue.instance;
                }
            case 4:
                {
                    UpdateDependencies deps = (UpdateDependencies) value;
                    return new RuStoreApkRepository(deps.context, deps.scope, deps.getRemoteConfig());
                }
            case 5:
                {
                    ResolvableHolder holder = (ResolvableHolder) value;
                    // Once the holder's state is ready, the cached value is read without resolving
                    // again; before that, resolve computes the value.
                    return holder.state.isReady() ? ((ComputedState) holder.cachedValue).current() : holder.resolve();
                }
            default:
                // After the null check this branch always throws the uninitialized-property
                // exception, so it never returns.
                Intrinsics.checkNotNullParameter((Analytics) value, "bridge");
                Intrinsics.throwUninitializedPropertyAccessException("superappGooglePayTapAndPayBridge");
                throw null;
        }
    }

    /**
     * Always selects kind 6, the default branch, and keeps only the bridge.
     */
    public ThemedSupplier(Analytics bridge, AnalyticsSession analyticsSession) {
        this.kind = 6;
        this.value = bridge;
    }
}
