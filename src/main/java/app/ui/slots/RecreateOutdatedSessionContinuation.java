/*
 * Re-invokes one of two renderers with a Composer, picking it by kind: kind 0 renders a SpecItem
 * array with the inner function, and any other kind renders a Modifier with the inner value.
 */
package app.ui.slots;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import setup.ModifierSetup;

public final class RecreateOutdatedSessionContinuation implements Function2 {
    public final int flags;

    public final Function2 inner;

    public final int kind;

    public final Object content;

    public RecreateOutdatedSessionContinuation(Object invoker, Function2 modifier, int interfaceMethod, int variant) {
        kind = variant;
        content = invoker;
        inner = modifier;
        flags = interfaceMethod;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch(kind) {
            case 0:
                SpecItem[] config = (SpecItem[]) content;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).intValue();
                // The stored flags are OR-ed with 1 before updateChangedFlags, e.g. stored flags 6
                // become 7, so the low bit is always set on the re-invocation.
                SpecWrapper.render(config, inner, composer, RecomposeScopeImplKt.updateChangedFlags((flags | 1)));
                return UnitValue.INSTANCE;
            default:
                Modifier content = (Modifier) this.content;
                // inner is cast here, so for any non-zero kind it must be a composition.Modifier
                // or the call throws.
                composition.Modifier modifierCls = (composition.Modifier) inner;
                Composer arg1 = (Composer) obj1;
                ((Integer) obj2).getClass();
                ModifierSetup.render(content, modifierCls, arg1, RecomposeScopeImplKt.updateChangedFlags((flags | 1)));
                return UnitValue.INSTANCE;
        }
    }
}
