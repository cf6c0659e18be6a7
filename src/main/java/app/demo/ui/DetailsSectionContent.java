package app.demo.ui;

import androidx.compose.runtime.Composer;

import app.details2.AppDetailsViewModel;
import app.details2.DetailsAction;

import app.download3.DownloadStatus;

public final class DetailsSectionContent implements wu.o_2 {

    public final DetailsAction state;
    public final DownloadStatus callbacks;
    public final AppDetailsViewModel viewModel;
    public final int changedFlags;

    public DetailsSectionContent(DetailsAction state, DownloadStatus callbacks, AppDetailsViewModel viewModel, int changedFlags) {
        this.state = state;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object t(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // The saved flags get bit 0 set before e, so they are reused with that bit always on.
        newFlags = f10.a_2.e(this.changedFlags | 1);
        AppDownloadButton.renderDownloadButton(this.state, this.callbacks, this.viewModel, composer2, newFlags);
        return hu.f0_2.a;
    }

}
