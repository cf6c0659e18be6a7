/*
 * Rewrites a regex match as a quoted key paired with a quoted hide marker as its value.
 */
package app.ui.util;

import kotlin.jvm.functions.Function1;

import kotlin.text.MatchResult;

import kotlin.jvm.internal.Intrinsics;

public final class RedactQuotedFunction
        implements Function1 {

    @Override
    public final Object invoke
            (Object p1) {
        MatchResult match = (MatchResult) p1;
        Intrinsics.checkNotNullParameter
                (match, "match");

        StringBuilder sb = new StringBuilder();

        // If group 1 is token, the builder yields "token":"<HIDE>".
        sb.append('"');
        sb.append(String.valueOf(match.getGroupValues().get(1)));
        sb.append("\":\"<HIDE>\"");

        return sb.toString();
    }
}
