/*
 * Lazy producer selected by kind. Kind 0 makes a Handler bound to the main looper, which
 * MainThreadKt's MAIN_HANDLER uses; other kinds make a new DefaultComponent.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import components.DefaultComponent;

import kotlin.jvm.functions.Function0;

public final class HandlerFactory implements Function0 {

    public final int kind;

    public HandlerFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new Handler(Looper.getMainLooper());
            default:
                return new DefaultComponent();
        }
    }
}
