/*
 * On each executed composition, reuses one remembered ContentState, empties its items, lets block
 * refill it, and renders it with the captured LabelState; otherwise skips the group.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class CollectorComposable implements Function3 {

    public final Function1 block;
    public final LabelState state;

    public CollectorComposable(Function1 block, LabelState state) {
        this.block = block;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (int) changed;

        // Only the case where bits 0 and 4 of the mask read 16 reaches c.skipToGroupEnd().
        if (c.shouldExecute((flags & 17) != 16, flags & 1)) {
            Object value = c.rememberedValue();
            // Creates and remembers the content state on first composition.
            if (value == Composer.Companion.a) {
                value = new ContentState();
                c.updateRememberedValue(value);
            }
            ContentState contentState = (ContentState) value;
            // Clearing before block runs stops items from earlier compositions piling up in the
            // remembered state; block must add everything again each time.
            contentState.items.clear();

            block.invoke(contentState);

            LabelState labelState = state;
            // Passing 0 leaves render's change flags undetermined.
            contentState.render(labelState, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
