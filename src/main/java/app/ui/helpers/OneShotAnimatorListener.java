/*
 * Calls the callback when the animation ends, after detaching itself from the animator, so a
 * restarted animation doesn't call it again. A cancel also lands here, since cancelling an
 * Animator reports an end.
 */
package app.ui.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import app.topbar.ThemedSupplier;

import kotlin.jvm.internal.Intrinsics;

public final class OneShotAnimatorListener extends AnimatorListenerAdapter {
    public final ValueAnimator animator;
    public final ThemedSupplier callback;

    public OneShotAnimatorListener(ValueAnimator valueAnimator, ThemedSupplier themedSupplier) {
        this.animator = valueAnimator;
        this.callback = themedSupplier;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.animator.removeListener(this);
        this.callback.a();
    }
}
