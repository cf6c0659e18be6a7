/*
 * Static helper that wraps the int in a ColorSpec and returns the FinalizeDownloadingUseCase that
 * MarketProvider.create builds from it and the given LongSpec.
 */
package app.rates;

import app.calendar.ColorSpec;
import calendar.FinalizeDownloadingUseCase;

import app.market.MarketProvider;

import units.LongSpec;

public final class RouterFactory {
    public static FinalizeDownloadingUseCase createRouter(int n, LongSpec spec) {
        FinalizeDownloadingUseCase router = MarketProvider.create(spec, new ColorSpec(n));
        return router;
    }
}
