/*
 * A wu.Producer whose a() builds a different object for each kind. Kind 0 wraps a Handler on the
 * main looper in a MainThreadPoster. Kind 1 builds the serial descriptor named
 * kotlinx.datetime.MonthBased with a single months element. Any other kind calls
 * RecreateOutdatedSessionContinuation.fail(). The kind is fixed at construction, and each call to
 * a() creates a new object rather than reusing one.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import app.signup2.RecreateOutdatedSessionContinuation;

import app.primitives.f0_2;

import app.serialization.o_2;

import oy.e_2;
import oy.f_2;
import oy.m_2;

import px.u_2;

import qy.i0_2;

public final class DispatcherFactory implements wu.Producer {
    public final int kind;

    public DispatcherFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The continuation is not stored, so this constructor always gives kind 2 and a() takes the
     * default branch.
     */
    public DispatcherFactory(RecreateOutdatedSessionContinuation continuation) {
        this(2);
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                Handler handler = new Handler(Looper.getMainLooper());
                return new MainThreadPoster(handler);
            }
            case 1: {
                final e_2[] serialDescriptorArr = new e_2[0];
                String str = "kotlinx.datetime.MonthBased";
                if (u_2.E(str)) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                oy.a_2 serialDescriptorBuilder = new oy.a_2(str);
                i0_2 intSerializer = i0_2.a;
                serialDescriptorBuilder.a("months", i0_2.b);
                f0_2 unit = f0_2.a;
                return new f_2(str, m_2.a_2.a, serialDescriptorBuilder.c.size(), o_2.R(serialDescriptorArr), serialDescriptorBuilder);
            }
            default:
                // If fail() returns, throw null raises a NullPointerException, so this branch
                // never yields a value.
                RecreateOutdatedSessionContinuation.fail();
                throw null;
        }
    }
}
