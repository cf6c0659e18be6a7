// Stand-in for the VK superapp SDK's hook on a mini app's flashlight result (the maker's SDK, not to be had),
// whose code the tree lacks. The TV program drives no torch; the hook does nothing with the result.
package app.dialog.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackWrapper implements Function1<Object, Unit> {
    public final Object callback;
    public final int kind;

    public CallbackWrapper(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
