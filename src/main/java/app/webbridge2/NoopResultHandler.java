/*
 * Result callback that rejects a null ResultData and otherwise does nothing; MiniAppBridge hands
 * one out from getResultHandler.
 */
package app.webbridge2;

import kotlin.jvm.internal.Intrinsics;
import app.primitives.UnitValue;
import app.results.ResultData;

import kotlin.jvm.functions.Function1;

public final class NoopResultHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ResultData) obj, "it");
        return UnitValue.instance;
    }
}
