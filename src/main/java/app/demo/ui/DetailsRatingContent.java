package app.demo.ui;

import androidx.compose.runtime.Composer;

import app.details.model.AppDetails;

import app.download3.StatusedApp;

public final class DetailsRatingContent implements wu.o_2 {

    public final AppDetails info;
    public final StatusedApp cost;

    public DetailsRatingContent(AppDetails info, StatusedApp cost, int changedFlags) {
        this.info = info;
        this.cost = cost;
    }

    @Override
    public final Object t(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        newFlags = f10.a_2.e(1);
        AppDetailsHeaderKt.AppDetailsHeader(this.info, this.cost, composer2, newFlags);
        return hu.f0_2.a;
    }

}
