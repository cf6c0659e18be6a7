/*
 * Restart lambda that calls AppDetailsHeader again with the stored app details and statused app
 * each time Compose invokes it with a composer.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

import app.details.model.AppDetails;

import app.download3.StatusedApp;

public final class DetailsRatingContent implements kotlin.jvm.functions.Function2 {

    public final AppDetails info;
    public final StatusedApp cost;

    public DetailsRatingContent(AppDetails info, StatusedApp cost, int changedFlags) {
        this.info = info;
        this.cost = cost;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // Only the force bit 1 is passed, not the flags given to the constructor.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AppDetailsHeaderKt.AppDetailsHeader(this.info, this.cost, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
