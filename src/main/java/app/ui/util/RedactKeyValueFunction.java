/*
 * Function picked by kind code. Kind 0 turns a regex match into its first group, an equals sign
 * and a hide marker, and any other kind tests a character.
 */
package app.ui.util;

import kotlin.jvm.functions.Function1;

import kotlin.text.MatchResult;

import kotlin.jvm.internal.Intrinsics;

public final class RedactKeyValueFunction
        implements Function1 {
    public final int kind;

    public RedactKeyValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke
            (Object p1) {
        switch (this.kind) {
            case 0:
                MatchResult match = (MatchResult) p1;
                Intrinsics.checkNotNullParameter
                        (match, "match");

                // If group 1 is user, the result is user=<HIDE>, and everything after the key in
                // the match is dropped.
                return String.valueOf
                        (match.getGroupValues().get(1)) + '=' + "<HIDE>";
            default:
                // True for the digits '0'..'9'.
                char ch = (Character) p1;
                // The upper bound ':' is the character right after '9', so the comparison is
                // exclusive.
                return '0' <= ch && ch < ':';
        }
    }
}
