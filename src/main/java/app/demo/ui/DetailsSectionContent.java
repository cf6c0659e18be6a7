/*
 * Restart lambda for the download button. It keeps the action status, download status and view
 * model it was built with. On each Compose invocation it passes them, in that order, to
 * AppDownloadButton with the updated flags.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

import app.details2.AppDetailsViewModel;
import app.details2.DetailsAction;

import app.download3.DownloadStatus;

public final class DetailsSectionContent implements kotlin.jvm.functions.Function2 {

    public final DetailsAction state;
    /**
     * Passed as the button's second argument.
     */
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
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // The stored flags are ORed with the force bit 1 before the update. For example, stored
        // flags 2 become 3.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppDownloadButtonKt.AppDownloadButton(this.state, this.callbacks, this.viewModel, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
