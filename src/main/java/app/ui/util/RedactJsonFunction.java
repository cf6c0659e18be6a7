/*
 * Function picked by kind code, where kind 0 rewrites a regex match into a quoted text that ends
 * in a closing brace.
 */
package app.ui.util;

import app.config3.AppConfig;

import app.primitives.Lazy;

import kotlin.jvm.functions.Function1;

import kotlin.text.MatchResult;

import kotlin.jvm.internal.Intrinsics;

public final class RedactJsonFunction
        implements Function1 {
    public final int kind;

    public RedactJsonFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                MatchResult match = (MatchResult) p1;
                Intrinsics.checkNotNullParameter(match, "match");
                // If group 1 is id, the output is a quote, then id:<HIDE>, then a quote and a
                // closing brace, so the text "id:<HIDE>"} takes the place of the whole match.
                return "\"" + ((Object) match.getGroupValues().get(1)) + ":<HIDE>\"}";
            default:
                CharSequence it = (CharSequence) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                Lazy config = AppConfig.defaultInstance;
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
        }
    }
}
