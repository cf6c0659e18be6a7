/*
 * Supplies a default by variant. Variant 0 reads n_2.a and returns null, and variant 1 returns a
 * new four-element float array that is zero except for 0.5 in the last slot. Any other value
 * returns a new ResumeDownloadKt.
 */
package app.internal.support;

import install.patch.ResumeDownloadKt;

import app.internal.support.n_2;

import app.ui.slots.j4_2;

public final class DefaultValueSupplier implements wu.Producer {
    public final int variant;

    public DefaultValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                {
                    j4_2 compositionLocal = n_2.a;
                    return null;
                }
            case 1:
                return new float[]{0.0f, 0.0f, 0.0f, 0.5f};
            default:
                return new ResumeDownloadKt();
        }
    }
}
