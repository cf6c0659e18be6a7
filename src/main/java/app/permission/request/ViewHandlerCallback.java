/*
 * A one-argument callback that picks its behaviour from kind. Kind 0 runs the stored Supplier when
 * an activity result arrives and ignores the result. Any other kind runs the Supplier passed as
 * the argument on the thread of the stored ViewTarget's view.
 */
package app.permission.request;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import checks.Intrinsics;

import functions.Supplier;

import toolbar.ViewTarget;

public final class ViewHandlerCallback implements Function1 {
    public final int kind;
    public final Object object;

    public ViewHandlerCallback(int i, Object obj) {
        this.kind = i;
        this.object = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Supplier function0 = (Supplier) this.object;
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
                function0.get();
                return UnitValue.instance;
            default:
                // For these kinds the stored object is the ViewTarget and the argument is the
                // action to run.
                ViewTarget systemAccessibilityDelegateApi19V2 = (ViewTarget) this.object;
                Supplier function02 = (Supplier) obj;
                View weakViewCanonical = systemAccessibilityDelegateApi19V2.view;
                Handler handler = weakViewCanonical.getHandler();
                // Run directly on the view's thread, otherwise post to its handler
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function02.get();
                } else {
                    Handler handler2 = weakViewCanonical.getHandler();
                    // If the view still has no handler, the action is not run at all.
                    if (handler2 != null) {
                        handler2.post(() -> function02.get());
                    }
                }
                return UnitValue.instance;
        }
    }
}
