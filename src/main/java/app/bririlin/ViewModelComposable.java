/*
 * Keeps the FirstRecommendationViewModel so that Compose can call BririLinScreen again when the
 * original call's scope has to be recomposed.
 */
package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Re-invokes BririLinScreen with the captured view model.
 */
public final class ViewModelComposable implements Function2 {
    public final FirstRecommendationViewModel $viewModel;

    /**
     * The int argument is dropped, so flags on replay always come from updateChangedFlags(1).
     */
    public ViewModelComposable(FirstRecommendationViewModel firstRecommendationViewModel, int i) {
        this.$viewModel = firstRecommendationViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The trailing 0 default mask passes the captured view model explicitly rather than
        // letting BririLinScreen supply a default.
        BririLinScreenKt.BririLinScreen(this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return UnitValue.instance;
    }
}
