/*
 * Returns, by kind, a string-list serializer, a new JsonOptionsHelper, or a configured transition
 * set. The bridge constructor selects the helper branch.
 */
package app.install.data;

import app.di3.JsonOptionsHelper;
import app.webbridge2.MiniAppBridge;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class PreApproveProvider implements wu.Producer {
    public final int kind;

    public PreApproveProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                return new JsonOptionsHelper();
            default:
                TransitionSet options = new TransitionSet();
                // Ordering 0 is TransitionSet.ORDERING_TOGETHER, so the fade and the bounds change
                // run at the same time rather than one after the other.
                options.setOrdering(0);
                options.addTransition(new Fade());
                options.addTransition(new ChangeBounds());
                // setDuration on the set passes 250 ms down to each child transition already
                // added.
                options.setDuration(250L);
                return options;
        }
    }

    /**
     * Fixes kind to 1, so a() on this instance builds a JsonOptionsHelper.
     */
    public PreApproveProvider(MiniAppBridge bridge) {
        this.kind = 1;
    }
}
