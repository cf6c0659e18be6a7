package app.auth.phone;

import com.vk.auth.ui.VkAuthExtendedEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text change callback for VkAuthExtendedEditText. On every text change it calls
 * VkAuthExtendedEditText.a with the inner field's current focus state.
 */
public final class ExtendedEditTextTextListener implements Function1 {

    public final VkAuthExtendedEditText editText;

    public ExtendedEditTextTextListener(VkAuthExtendedEditText editText) {
        this.editText = editText;
    }

    @Override
    public final Object invoke(Object p0) {
        CharSequence it = (CharSequence) p0;
        // The text itself is unused; a null value throws here before the state refresh.
        Intrinsics.checkNotNullParameter(it, "it");
        // Reads the field's current focus, so a text change refreshes the same state a focus
        // change would.
        editText.a(editText.a.isFocused());
        return Unit.INSTANCE;
    }
}
