/*
 * Two-way Function2 chosen by kind: kind 0 returns the given ColorScheme, or
 * KeyframeHelper.defaultType when it is null, and any other kind returns the Integer argument plus
 * one.
 */
package app.animation2;

import java.util.List;

import context.ExecutionContext;

import kotlin.jvm.functions.Function2;

public final class ValueMapper implements Function2 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ColorScheme colorScheme = (ColorScheme) obj;
                List list = (List) obj2;
                // This is the same null fallback that KeyframesParser applies.
                return colorScheme == null ? KeyframeHelper.defaultType : colorScheme;
            default:
                int intValue = (Integer) obj;
                ExecutionContext.Entry entry = (ExecutionContext.Entry) obj2;
                // Unboxing throws NullPointerException on null, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                return intValue + 1;
        }
    }
}
