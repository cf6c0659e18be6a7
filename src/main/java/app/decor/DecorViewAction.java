/*
 * Receives a decor view, checks that it is non-null, and reads its width and
 * BaseAlertDialog.dialogWidth. The Unit return is reached only when that width is negative.
 */
package app.decor;

import android.view.View;

import app.device.SetHolder;

import kotlin.Unit;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DecorViewAction implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        View decorView = (View) obj;
        Intrinsics.checkNotNullParameter(decorView, "decorView");
        int width = decorView.getWidth();
        int dialogWidth = BaseAlertDialog.dialogWidth;
        if (width >= 0) {
            HashSet items = SetHolder.items;
            throw null;
        }
        return Unit.INSTANCE;
    }
}
