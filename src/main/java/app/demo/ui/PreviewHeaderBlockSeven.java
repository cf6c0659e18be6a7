/*
 * Calls AppDetailsDivider with the composer and the force bit 1 passed through updateChangedFlags,
 * so the divider is drawn again every time this lambda is invoked.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

public final class PreviewHeaderBlockSeven implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        AppDetailsScreenKt.AppDetailsDivider(composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }

}
