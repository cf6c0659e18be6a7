package app.bririlin;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.BiFunction;

/**
 * Re-invokes BririLinScreen with the captured view model.
 */
public final class ViewModelComposable implements BiFunction {
    public final FirstRecommendationViewModel $viewModel;

    /**
     * The trailing int is not stored.
     */
    public ViewModelComposable(FirstRecommendationViewModel firstRecommendationViewModel, int i) {
        this.$viewModel = firstRecommendationViewModel;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The changed flags always come from 1.
        BririLinScreenKt.BririLinScreen(this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
