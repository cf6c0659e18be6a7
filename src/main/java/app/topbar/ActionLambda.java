/*
 * Two callbacks share one type. Kind 0 writes each new text value from a top bar input field into
 * a Compose MutableState. Kind 1 applies a holder's content to a content scope while a snapshot
 * observer is entered.
 */
package app.topbar;

import app.install.SnapshotObserver;
import app.compose.holder.ResolvableHolder;
import androidx.compose.runtime.MutableState;
import app.compose.text.TextValue;
import app.compose.layout.ContentScope;
import app.primitives.UnitValue;

import com.vk.core.view.components.topbar.VkTopBar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda implements Function1 {
    public final int kind;
    public final Object value;

    public ActionLambda(VkTopBar.Input.Field field, MutableState<TextValue> mutableState) {
        this.kind = 0;
        this.value = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // Stays null when no observer is active and is passed to restore as null in that case.
        Function1<Object, UnitValue> owner = null;
        Object value = this.value;
        switch (kind) {
            case 0:
                MutableState state = (MutableState) value;
                TextValue textValue = (TextValue) p1;
                int stable = VkTopBar.$stable;
                Intrinsics.checkNotNullParameter(textValue, "it");
                // Writing the state lets Compose readers of it see the new text on their next
                // read.
                state.setValue(textValue);
                return UnitValue.instance;
            default:
                ResolvableHolder holder = (ResolvableHolder) value;
                ContentScope scope = (ContentScope) p1;
                // The current observer's read observer is saved first so that restore can put it
                // back after the scope is applied.
                SnapshotObserver current = SnapshotObserver.Companion.current();
                if (current != null) {
                    owner = current.getReadObserver();
                }
                SnapshotObserver previous = SnapshotObserver.Companion.enter(current);
                try {
                    scope.apply(holder.content);
                    UnitValue unit = UnitValue.instance;
                } finally {
                    SnapshotObserver.Companion.restore(current, previous, owner);
                }
                return UnitValue.instance;
        }
    }

    public ActionLambda(ResolvableHolder resolvableHolder) {
        this.kind = 1;
        this.value = resolvableHolder;
    }
}
