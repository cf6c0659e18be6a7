/*
 * a() returns, for variant 0, the result of aj0.u0_2.e over TruncateAt's name and constants, and,
 * for any other int, a new gy.e1_2 from a configured builder.
 */
package app.providers;

import android.text.TextUtils;

public final class TruncateAtOrTextFormatProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public TruncateAtOrTextFormatProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                // values() returns a new array of all TruncateAt constants in declaration order on
                // each call.
                return aj0.u0_2.e("android.text.TextUtils.TruncateAt", TextUtils.TruncateAt.values());
            default:
                {
                    gy.e1_2.a_2 builder = new gy.e1_2.a_2(new q9.d_2());
                    gy.l.e_2.v(builder);
                    gy.m_2.b(builder, '-');
                    gy.l.e_2.t(builder);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    return new gy.e1_2(builder.build());
                }
        }
    }
}
