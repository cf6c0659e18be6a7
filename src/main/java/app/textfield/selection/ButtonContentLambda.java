/*
 * Content slot for a button. It records whether the scope argument changed, and when the composer
 * lets the body run it picks the enabled flag and forwards the scope, that flag and the scope's
 * change bits to the wrapped content; otherwise it takes the skip branch.
 */
package app.textfield.selection;

import androidx.compose.runtime.Composer;
import composable.ComposableContent;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.ContentScope;
import app.primitives.UnitValue;

public final class ButtonContentLambda implements Function3 {
    public final ComposableContent $content;
    public final StyledButtonInteraction $throttleClicks;
    public final StyledButtonResolution $this_StyledVkButton;

    public ButtonContentLambda(ComposableContent content, StyledButtonResolution styledButtonResolution, StyledButtonInteraction styledButtonInteraction) {
        this.$content = content;
        this.$this_StyledVkButton = styledButtonResolution;
        this.$throttleClicks = styledButtonInteraction;
    }

    @Override // functions.AnimatedVisibilityContent
    public final Object invoke(Object object, Object arg1, Object arg2) {
        ContentScope scope = (ContentScope) object;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        Intrinsics.checkNotNullParameter(scope, "$this$VkButtonImpl");
        // When bits 0x6 hold no state yet, they are set from the composer's answer for the scope:
        // 4 if it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.T(scope) ? 4 : 2;
        }
        // Bit 0 and the test on bits 0x13 go to the composer, whose answer chooses between running
        // the body and calling z.
        if (composer.I(changed & 1, (changed & 0x13) != 18)) {
            // The opaque base's flag wins over the interaction's when present
            ButtonOpaqueBase buttonOpaqueBase = this.$this_StyledVkButton.params.opaqueBase;
            Boolean enabled = buttonOpaqueBase != null ? buttonOpaqueBase.enabled : this.$throttleClicks.enabled;
            // Only bits 1-3 (mask 0xe) are forwarded; they describe the scope argument, which is
            // also the first argument of the content.
            Integer flags = changed & 0xe;
            this.$content.invoke(scope, enabled, composer, flags);
        } else {
            composer.z();
        }
        return UnitValue.safe;
    }
}
