/*
 * Restart lambda that calls DescriptionWithMoreButton again with the stored title and view model
 * each time Compose invokes it with a composer.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

import app.details2.AppDetailsViewModel;

public final class DetailsBlockContent implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final AppDetailsViewModel viewModel;
    public final int changedFlags;

    public DetailsBlockContent(String title, AppDetailsViewModel viewModel, int changedFlags) {
        this.title = title;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // The stored flags are ORed with the force bit before the update. For example, stored
        // flags 6 become 7, and stored flags 1 stay 1.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DescriptionWithMoreKt.DescriptionWithMoreButton(this.title, this.viewModel, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
