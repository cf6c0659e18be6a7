/*
 * Function picked by kind code. Kind 0 rebuilds a regex match as its first group followed by a
 * colon and a hide marker. Any other kind logs a data store corruption as a warning and returns an
 * empty Optional.
 */
package app.ui.util;

import java.util.Optional;

import kotlin.jvm.functions.Function1;

import logging.AppLogger;

import androidx.datastore.core.CorruptionException;

import kotlin.text.MatchResult;

import kotlin.jvm.internal.Intrinsics;

public final class RedactColonFunction
        implements Function1 {
    public final int kind;

    public RedactColonFunction(int kind) {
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

                // If group 1 is token, the result is token:<HIDE>, so everything else the match
                // covered is replaced; get(1) fails if the regex has no capture group.
                return String.valueOf
                        (match.getGroupValues().get(1))
                        + ':' + "<HIDE>";
            default:
                CorruptionException exception = (CorruptionException) p1;
                Intrinsics.checkNotNullParameter
                        (exception, "corruptionException");

                AppLogger.instance.warn
                        (exception);

                // The empty Optional is the fallback value returned after the warning is logged.
                Optional empty =
                        Optional.empty();

                Intrinsics.checkNotNullExpressionValue
                        (empty, "empty(...)");

                return empty;
        }
    }
}
