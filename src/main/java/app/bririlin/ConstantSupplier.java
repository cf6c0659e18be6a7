/*
 * Supplier that returns, on every get(), the same RecommendationTapHandler it was built with.
 */
package app.bririlin;

import focus.RecommendationTapHandler;

import functions.Supplier;

public final class ConstantSupplier implements Supplier {
    public final RecommendationTapHandler $appState;

    public ConstantSupplier(RecommendationTapHandler recommendationTapHandler) {
        this.$appState = recommendationTapHandler;
    }

    @Override
    public final Object get() {
        return this.$appState;
    }
}
