/*
 * Re-runs the apps-count title composable with a stored title text, an integer resource and a
 * Modifier when Compose restarts this scope.
 */
package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {

    public final String title;
    public final int iconRes;
    public final Modifier state;

    public TitleLambda(String str, int i, Modifier modifier, int i2) {
        this.title = str;
        this.iconRes = i;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Changed flags come from 1 alone, so caller stability bits are not carried over; the mask
        // of 0 keeps every stored value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BririLinScreenKt.AppsCountTitle(this.title, this.iconRes, this.state, composer, updateChangedFlags, 0);
        return UnitValue.instance;
    }
}
