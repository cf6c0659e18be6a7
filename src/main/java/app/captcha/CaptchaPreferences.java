/*
 * Builds, once at class load, the static delegates array with three entries, one for each of the
 * properties refreshEnabledText, refreshEnabled and switchEnabled.
 */
package app.captcha;

import ev.j_2;

import xu.a0_2;
import xu.b0_2;
import xu.n_2;

public final class CaptchaPreferences {
    public static final j_2<Object>[] delegates;

    static {
        n_2 reference = new n_2(CaptchaPreferences.class, "refreshEnabledText", "getRefreshEnabledText()I", 0);
        b0_2 factory = a0_2.a;
        delegates = new j_2[]{factory.d(reference),
                PropertyRefs.create(CaptchaPreferences.class, "refreshEnabled", "getRefreshEnabled()Z", 0, factory),
                PropertyRefs.create(CaptchaPreferences.class, "switchEnabled", "getSwitchEnabled()Z", 0, factory)};
    }
}
