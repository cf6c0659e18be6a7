/*
 * Seven-argument composable lambda that records whether each input and a fixed base modifier
 * changed, then calls FinalizeDownloadingUseCase.titled with the change bits moved to titled's
 * argument order, or skips when everything is known unchanged.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import app.functions.ComposeFunction7;
import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;

public final class TextFieldComposable implements ComposeFunction7 {

    @Override
    public final Object invoke(Object label, Boolean enabled, Object state, Object content,
                               Object onClick, Composer composer, Integer changed) {
        String text = (String) label;
        boolean isEnabled = enabled;
        LabelState labelState = (LabelState) state;
        Function3 slot = (Function3) content;
        Function0 callback = (Function0) onClick;
        Composer comp = composer;
        int flags = changed;

        // A fixed value rather than a parameter, but still checked for changes so that it holds
        // bits 1-2.
        c2.h_2.a_2 modifier = c2.h_2.a_2.a;

        // Each two-bit pair is checked only if the caller left it 0: modifier takes 4 or 2, text
        // 32 or 16, enabled 256 or 128, labelState 2048 or 1024, slot 16384 or 8192, callback
        // 131072 or 65536.
        if ((flags & 6) == 0) {
            flags |= comp.changed(modifier) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= comp.changed(text) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            flags |= comp.changed(isEnabled) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            flags |= comp.changed(labelState) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            flags |= comp.changedInstance(slot) ? 16384 : 8192;
        }
        if ((196608 & flags) == 0) {
            flags |= comp.changedInstance(callback) ? 131072 : 65536;
        }
        // Skips only when bit 0 is clear and the masked flags equal 599186, which is the six
        // "unchanged" values 2+16+128+1024+8192+65536 = 74898 plus 524288.
        if (comp.shouldExecute((flags & 599187) != 599186, flags & 1)) {
            // Moves the change bits to the parameter positions of titled().
            FinalizeDownloadingUseCase.titled(
                    text, isEnabled, labelState, modifier, slot, callback, comp,
                    ((flags >> 3) & 1022) | ((flags << 9) & 7168) | (flags & 57344) | (flags & 458752)
            );
        } else {
            comp.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
