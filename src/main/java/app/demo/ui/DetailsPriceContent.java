package app.demo.ui;

import androidx.compose.runtime.Composer;

import app.details2.AppDetailsViewModel;
import app.details2.DetailsAction;

import app.details.model.AppDetails;

import app.download3.StatusedApp;

import java.util.Map;

public final class DetailsPriceContent implements wu.o_2 {

    public final AppDetails info;
    public final StatusedApp cost;
    public final Map extras;
    public final DetailsAction state;
    public final AppDetailsViewModel viewModel;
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
    public final Object t(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // The saved flags get bit 0 set before e, so they are reused with that bit always on.
        newFlags = f10.a_2.e(this.changedFlags | 1);
        AppDetailsContentKt.AppDetailsContent(this.info, this.cost, this.extras, this.state, this.viewModel, composer2, newFlags);
        return hu.f0_2.a;
    }

}
