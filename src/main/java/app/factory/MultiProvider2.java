/*
 * Returns a small value chosen by kind. Kind 0 checks that a localization component has a context
 * holder and then returns a new InstallTaskStub. Kind 1 reads a StateHolder's value, and kind 2
 * builds the end-of-input message from a reader's remaining text. Any other kind returns the
 * source itself.
 */
package app.factory;

import app.install.data.InstallTaskStub;
import app.localization.LocalizationComponent;
import holder.ValueHolder;
import kotlin.jvm.internal.Intrinsics;
import lexer.InputReader;
import state.StateHolder;
import functions.Supplier;
import text.StringBuilderHelper2;

public final class MultiProvider2 implements Supplier {
    public final int kind;
    public final Object source;

    public MultiProvider2(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                LocalizationComponent component = (LocalizationComponent) source;
                // This throws if getLocalizedContextHolder() returns null. The holder is only
                // checked and is not kept.
                Intrinsics.checkNotNullParameter(component.getLocalizedContextHolder(), "contextProvider");
                return new InstallTaskStub();
            case 1:
                return ((StateHolder) source).value;
            case 2:
                InputReader lexer = (InputReader) source;
                String input = lexer.remaining;
                return StringBuilderHelper2.append(new StringBuilder("Unexpected end of input: yet to parse '"), input, '\'');
            default:
                return (ValueHolder) source;
        }
    }

    /**
     * This constructor fixes kind to 0, so get() always takes the localization branch with this
     * source.
     */
    public MultiProvider2(LocalizationComponent source, StoreAppInstallComponent component) {
        this.kind = 0;
        this.source = source;
    }
}
