package miniapp.session;

import a3.w1_2;

import app.primitives.f0_2;

import kotlin.jvm.functions.Function1;

import util.Logger2;

import z.s_2;

/**
 * kind chooses the mapping. Kind 0 logs the throwable and kind 1 ignores its input, both returning
 * f0_2.a. Any other kind copies the s_2 fields in order into i2.d_2.
 */
public final class ResultMapper implements Function1  {

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object l(Object obj) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                Logger2.INSTANCE.getClass();
                Logger2.throwable(th);
                return f0_2.a;
            case 1:
                w1_2.a_2 resultValue = (w1_2.a_2) obj;
                return f0_2.a;
            default:
                s_2 entity = (s_2) obj;
                return new i2.d_2(entity.a, entity.b_5, entity.c, entity.d);
        }
    }
}
