/*
 * Compose lambda that gets a label from labelProvider, logs a warning when it is blank, and passes
 * it with the incoming LabelState, content and action to BlurResultRunnable.INSTANCE with enabled
 * fixed to true; otherwise skips the group.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.diagnostics.Logger;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;
import app.text.StringValidator;

public final class LabeledComposable implements Function3 {

    public final Function2 labelProvider;
    public final ContentState contentState;
    public final Function3 content;
    public final Function0 action;

    public LabeledComposable(Function2 labelProvider, ContentState contentState, Function3 content, Function0 action) {
        this.labelProvider = labelProvider;
        this.contentState = contentState;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object state, Object composer, Object changed) {
        LabelState labelState = (LabelState) state;
        Composer c = (Composer) composer;
        int bits = (int) changed;

        // Bits 1-2 get 4 if labelState changed or 2 if not, but only when the caller left them 0.
        if ((bits & 6) == 0) {
            bits |= c.changed(labelState) ? 4 : 2;
        }
        // Skips only when labelState is known unchanged, which makes the masked value 18, and bit
        // 0 is clear.
        if (c.shouldExecute((bits & 19) != 18, bits & 1)) {
            String label = (String) labelProvider.invoke(c, 0);
            if (StringValidator.isBlank(label)) {
                // A blank label is only logged; rendering continues with it.
                Logger.warn("Label must not be blank");
            }
            contentState.getClass();
            // The state's change bits are shifted by 9 into bits 10-12, masked by 7168: for
            // example 4 becomes 2048 and 2 becomes 1024.
            BlurResultRunnable.INSTANCE.invoke(
                    label, true, labelState, content, action, c,
                    (bits << 9) & 7168
            );
        } else {
            c.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
