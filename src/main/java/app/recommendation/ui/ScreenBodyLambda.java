/*
 * Re-runs the app grid composable when Compose restarts this scope. It passes the stored app list,
 * the set of selected packages, header and footer composables, and a Modifier. The caller's
 * changed flags are kept, so stability bits from the first call apply again.
 */
package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class ScreenBodyLambda implements Function2 {

    public final List apps;
    public final Set selectedPackages;
    public final Function2 header;
    public final Function2 footer;
    public final Modifier state;
    public final int flags;

    public ScreenBodyLambda(List list, Set set, Function2 function, Function2 function2, Modifier modifier, int i) {
        this.apps = list;
        this.selectedPackages = set;
        this.header = function;
        this.footer = function2;
        this.state = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed in to force the restarted call to recompose; for example, flags 0 becomes
        // 1 and flags 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BririLinScreenKt.AppsGrid(this.apps, this.selectedPackages, this.header, this.footer, this.state, composer, updateChangedFlags, 0);
        return UnitValue.instance;
    }
}
