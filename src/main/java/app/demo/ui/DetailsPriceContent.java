/*
 * Restart lambda for the main details content. It keeps the app details, statused app, extra map,
 * action status and view model it was built with. On each Compose invocation it passes them, in
 * that order, to AppDetailsContent.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

import app.details2.AppDetailsViewModel;
import app.details2.DetailsAction;

import app.details.model.AppDetails;

import app.download3.StatusedApp;

import java.util.Map;

public final class DetailsPriceContent implements kotlin.jvm.functions.Function2 {

    public final AppDetails info;
    public final StatusedApp cost;
    public final Map extras;
    public final DetailsAction state;
    public final AppDetailsViewModel viewModel;
    /**
     * The caller's changed flags are kept so the re-run call can carry them forward.
     */
    public final int changedFlags;

    public DetailsPriceContent(AppDetails info, StatusedApp cost, Map extras, DetailsAction state, AppDetailsViewModel viewModel, int changedFlags) {
        this.info = info;
        this.cost = cost;
        this.extras = extras;
        this.state = state;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // The stored flags are ORed with the force bit 1, so a re-run is always forced. For
        // example, flags 4 become 5.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppDetailsScreenKt.AppDetailsContent(this.info, this.cost, this.extras, this.state, this.viewModel, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
