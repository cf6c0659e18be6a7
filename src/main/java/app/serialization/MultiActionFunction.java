/*
 * A Function1 whose behaviour depends on kind, with payload cast to whatever that branch needs.
 * Kind 0 formats a Map.Entry as key=value. Kind 1 copies a value taken from the argument into a
 * state holder. Any other kind reports the Throwable argument through
 * MethodHandler.DefaultImpls.sendThrowableError with ErrorType.UNKNOWN, using the payload
 * continuation as the handler. Both state-changing branches return f0_2.a, while kind 0 returns
 * the formatted String.
 */
package app.serialization;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.signup2.RecreateOutdatedSessionContinuation;

import h2.s0_2;

import app.primitives.f0_2;

import app.serialization.f_2;

import app.ui.slots.d2_2;

import miniapp.dispatch.ErrorType;
import miniapp.dispatch.MethodHandler;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionFunction implements Function1 {
    public final int kind;

    public final Object payload;

    public MultiActionFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                f_2 map = (f_2) this.payload;
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are each compared by identity with the payload map. For example,
                // entry ("a", 1) gives "a=1", and an entry whose value is the map itself gives
                // "a=(this Map)".
                StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                String str = keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                return str;
            }
            case 1: {
                d2_2 mutableState = (d2_2) payload;
                s0_2 it = (s0_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                mutableState.setValue(it.g());
                return f0_2.a;
            }
            default: {
                RecreateOutdatedSessionContinuation continuation = (RecreateOutdatedSessionContinuation) payload;
                Throwable th = (Throwable) obj;
                ErrorType errorType = ErrorType.UNKNOWN;
                // A null throwable fails here with an exception, so sendThrowableError is never
                // reached with null.
                Intrinsics.checkNotNull(th);
                MethodHandler.DefaultImpls.sendThrowableError(continuation, errorType, th);
                return f0_2.a;
            }
        }
    }
}
