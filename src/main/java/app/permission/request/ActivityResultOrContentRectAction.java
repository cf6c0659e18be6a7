/*
 * A one-argument callback whose behaviour depends on kind. Kind 0 treats target as a Supplier and
 * runs it once an activity result arrives, without reading the result. Any other kind treats
 * target as a ViewTarget and asks its current action mode to recompute its content rectangle. Both
 * paths return the unit value.
 */
package app.permission.request;

import android.view.ActionMode;

import androidx.activity.result.ActivityResult;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import checks.Intrinsics;

import functions.Supplier;

import toolbar.ViewTarget;

public final class ActivityResultOrContentRectAction implements Function1 {

    public final int kind;
    public final Object target;

    public ActivityResultOrContentRectAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast of target follows kind, so a kind paired with the wrong object type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                Supplier function0 = (Supplier) target;
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
                function0.get();
                return UnitValue.instance;
            default:
                ActionMode actionMode = ((ViewTarget) target).actionMode;
                // When no action mode is showing there is nothing to reposition.
                if (actionMode != null) {
                    actionMode.invalidateContentRect();
                }
                return UnitValue.instance;
        }
    }
}
