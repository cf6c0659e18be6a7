/*
 * Re-runs the recommendations screen with a stored vendor id and view model whenever Compose
 * restarts this scope, supplying the Composer and changed flags derived from 1.
 */
package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import app.vendor.VendorId;

import androidx.compose.runtime.RecomposeScopeImplKt;

import jalnenex.JalneNexViewModel;

import kotlin.jvm.functions.Function2;

public final class ChooseAppLambda implements Function2 {

    public final VendorId vendorId;
    public final JalneNexViewModel viewModel;

    public ChooseAppLambda(VendorId vendorId, JalneNexViewModel jalneNexViewModel, int i) {
        this.vendorId = vendorId;
        this.viewModel = jalneNexViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 is the default-parameter mask, so both stored values are passed as given.
        BririLinScreenKt.RecommendationsScreen(this.vendorId, this.viewModel, composer, updateChangedFlags, 0);
        return UnitValue.instance;
    }
}
