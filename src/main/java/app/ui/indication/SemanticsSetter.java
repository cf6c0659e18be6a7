/*
 * Function1 keyed by kind. Kind 0 requires a non-null VerificationMethodTypes argument and asks
 * the BaseAuthFragment payload for its presenter, and it does not return normally. Any other kind
 * treats the payload as a description string and applies it, with a role, to the SemanticsScope
 * argument.
 */
package app.ui.indication;

import app.primitives.UnitValue;
import com.vk.auth.pelridor.api.data.VerificationMethodTypes;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import semantics.SemanticsScope;
import semantics.SemanticsSetters;

/** Generated adapter. Runs the callback selected by kind.*/
public final class SemanticsSetter implements Function1 {
    private final int kind;
    private final Object payload;

    public SemanticsSetter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                BaseAuthFragment owner = (BaseAuthFragment) payload;
                Intrinsics.checkNotNullParameter((VerificationMethodTypes) arg, "type");
                owner.getPresenter();
                throw null;
            }
            default: {
                String text = (String) payload;
                SemanticsScope receiver = (SemanticsScope) arg;
                // Rejects a null receiver with NullPointerException before any property is set.
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsSetters.setDescription(receiver, text);
                SemanticsSetters.setRole(receiver, 5);
                return UnitValue.instance;
            }
        }
    }
}
