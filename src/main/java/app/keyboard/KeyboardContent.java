/*
 * Restart lambda for SearchInput: it captures the text field value, label, action and content
 * callbacks, modifier, icon, trailing content, colors, style and flags of one call, and invoke
 * replays SearchInput with the composer Compose passes in.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.TextFieldValue;

import app.ui.textfield.TextFieldColors;
import app.ui.textfield.TextFieldStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeyboardContent implements Function2 {
    /**
     * Holds the TextFieldValue passed as SearchInput's first argument, whatever the name says.
     */
    public final TextFieldValue textStyle;
    public final String label;
    public final Function1 onAction;
    public final Function0 contentCallback;
    public final Modifier layoutSpec;
    /**
     * Holds an ImageVector, passed to SearchInput after the modifier.
     */
    public final ImageVector focusManager;
    public final Function2 content;
    /**
     * state carries the TextFieldColors and options the TextFieldStyle, in that order in the call.
     */
    public final TextFieldColors state;
    public final TextFieldStyle options;
    public final int flags;

    public KeyboardContent(TextFieldValue textStyle, String label, Function1 onAction, Function0 contentCallback, Modifier layoutSpec, ImageVector focusManager, Function2 biFunction, TextFieldColors textFieldColors, TextFieldStyle textFieldStyle, int flags) {
        this.textStyle = textStyle;
        this.label = label;
        this.onAction = onAction;
        this.contentCallback = contentCallback;
        this.layoutSpec = layoutSpec;
        this.focusManager = focusManager;
        this.content = biFunction;
        this.state = textFieldColors;
        this.options = textFieldStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 ORed into the flags before updateChangedFlags forces the replayed call; 0 fills
        // the last slot, and the second invoke argument is not read.
        int e2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SearchBarKt.SearchInput(this.textStyle, this.label, this.onAction, this.contentCallback, this.layoutSpec, this.focusManager, this.content, this.state, this.options, composer, e2, 0);
        return Unit.INSTANCE;
    }
}
