package app.factories;

import java.util.List;

import kotlin.jvm.functions.Function1;

import m0.p0_2;

public final class IdentityAdapter implements Function1 {
    public final int variant;

    public IdentityAdapter(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any variant other than 0 expects a list of at least two numbers.
        switch (this.variant) {
            case 0:
                m5.c_2 corruptionException = (m5.c_2) obj;
                ik0.a_2.a.e(corruptionException);
                // A corrupted store is replaced with empty preferences
                return new q5.b_2(1, true);
            default:
                List size = (List) obj;
                // Extra elements are ignored, so [3, 4, 9] gives p0_2(3, 4).
                return new p0_2(((Number) size.get(0)).intValue(), ((Number) size.get(1)).intValue());
        }
    }
}
