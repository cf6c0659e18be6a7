/*
 * Kind 0 passes a brightness result to the top bar's handler. The other kind performs a focus
 * request: it checks each node registered with the derived state and focuses the scope when any
 * check succeeds.
 */
package app.topbar;

import app.sensor2.ContentBrightnessResult;
import app.compose.focus.DerivedState;
import app.compose.focus.FocusScope;
import app.compose.focus.StateRecord;
import app.compose.focus.StateRecordKt;
import app.primitives.UnitValue;
import util.collection.ObjectList;

import com.vk.core.view.components.topbar.VkTopBar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopBarLambda implements Function1 {
    public final int kind;
    public final Object target;

    public TopBarLambda(int p1, Object p2) {
        this.kind = p1;
        this.target = p2;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return VkTopBar.onBrightnessResult((VkTopBar) this.target, (ContentBrightnessResult) p1);
            default:
                DerivedState requester = (DerivedState) this.target;
                FocusScope ref = (FocusScope) p1;
                Intrinsics.checkNotNullParameter(ref, "<this>");
                ObjectList vector = requester.nodes;
                int size = vector.size;
                // Stays 0 when there are no nodes, so the warning path never focuses.
                int result = 0;
                if (size == 0) {
                    System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                } else {
                    Object[] items = vector.content;
                    // Every node is checked; the result is set once any of them reports true
                    for (int i = 0; i < size; i++) {
                        // Example: checks of false, true and false give result 0, then 1, then 1,
                        // and focus is requested once after the loop.
                        result = !StateRecordKt.check((StateRecord) items[i]) && result == 0 ? 0 : 1;
                    }
                }
                // Focus is requested at most once per call, however many nodes returned true.
                if ((result == 0 ? 0 : 1) != 0) {
                    ref.focus();
                }
                return UnitValue.instance;
        }
    }
}
