/*
 * Keeps one lazily created MessageGate that every debounced listener shares, and installs those
 * listeners on views. Passing null clears the view's click listener instead of wrapping it.
 */
package app.ui.helpers;

import android.view.View;

import app.device.MessageGate;

import app.util.SerializationUtils;

import app.auth2.ValueFactory;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickUtils {
    /**
     * Created through ValueFactory(2) on the first getThrottle call and reused afterwards, so all
     * debounced views share one 400 ms window.
     */
    public static final kotlin.Lazy throttleLazy = SerializationUtils.createLazy(new ValueFactory(2));

    public static final MessageGate getThrottle() {
        return (MessageGate) throttleLazy.getValue();
    }

    public static final void setDebouncedOnClick(View view, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (onClickListener == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new DebouncedClickListener(onClickListener));
        }
    }

    public static final void setDebouncedOnClickFunction(View view, Function1<? super View, Unit> function1) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (function1 == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new DebouncedFunctionClickListener(function1));
        }
    }
}
