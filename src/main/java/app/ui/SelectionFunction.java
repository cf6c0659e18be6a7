/*
 * Appends the owner field's current layout result to the given list and returns true. When no
 * layout is available yet, it returns false and leaves the list unchanged.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import input.LayoutSnapshot;

import kotlin.jvm.functions.Function1;

public final class SelectionFunction implements Function1 {
    public final FieldNode owner;

    public SelectionFunction(FieldNode owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        FieldNode fieldNode = this.owner;
        boolean z;
        if (fieldNode.inputState.layoutState() != null) {
            LayoutSnapshot layoutSnapshot = fieldNode.inputState.layoutState();
            // checkNotNull throws NullPointerException if this second read yields null.
            Intrinsics.checkNotNull(layoutSnapshot);
            list.add(layoutSnapshot.layoutResult);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
