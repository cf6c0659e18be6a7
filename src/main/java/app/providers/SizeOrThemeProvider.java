/*
 * a() returns, by variant, a contextual Size serializer, a new AppVersionInfoMapper, an exception,
 * a new InstallDialogsDefaults, or, for any other int, a new z3.j_2 from 0L. The component
 * constructor fixes the variant at 3.
 */
package app.providers;

import android.util.Size;

import app.installdialog.InstallDialogsDefaults;

import app.install.presentation.InstallDialogsComponent;

import alvara.AppVersionInfoMapper;

public final class SizeOrThemeProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SizeOrThemeProvider(int i) {
        variant = i;
    }

    public SizeOrThemeProvider(InstallDialogsComponent installDialogsComponent) {
        variant = 3;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return new kotlinx.serialization.ContextualSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Size.class), null, new kotlinx.serialization.KSerializer[0]);
            case 1:
                return new AppVersionInfoMapper();
            case 2:
                // Variant 2 never returns: every a() call throws IllegalStateException.
                throw new IllegalStateException("No MobileThemeStyle provided!");
            case 3:
                return new InstallDialogsDefaults(0);
            default:
                // Variant 4 and above, and negatives, reach here.
                return new z3.j_2(0L);
        }
    }
}
