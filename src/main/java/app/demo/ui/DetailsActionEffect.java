/*
 * Runs one of two actions, chosen by kind, when a() is called. Kind 0 moves focus to the details
 * screen's requester, then reads the view model's current state to pick a status. Depending on
 * that status it requests an install with analytics parameters, cancels a download, opens the
 * installed app, or does nothing. Any other kind returns a new SessionContext and does not touch
 * the view model.
 */
package app.demo.ui;

import java.util.List;
import java.util.Map;

import analytics.events.EventSender;

import app.bridge.SessionContext;

import app.details2.AppDetailsNavigation;
import app.details2.AppDetailsViewModel;
import app.details2.CancelDownloadJobKt;
import app.details2.DetailsAction;
import app.details2.DownloadClickEmitJobKt;
import app.details2.RequestAppInstallJobKt;

import app.details.tv.AnalyticsStateHolder;

import app.details.model.AppDetails;
import app.details.model.Developer;

import app.download3.StatusedApp;

import app.navigation.NavigationController;

import app.session.AnalyticsSession;

import app.signup2.Analytics;

import app.storeapp.AppCost;

/**
 * Kind 0 handles a click on the details action button; any other kind creates a session context.
 */
public final class DetailsActionEffect implements wu.Producer {
    /**
     * Picks the branch in a(): 0 is the action-button click, and every other value builds a
     * session context.
     */
    public final int kind;
    /**
     * For kind 0 this must be a FocusRequester. For other kinds it must be an Analytics, or the
     * cast in a() throws ClassCastException.
     */
    public final Object state;
    /**
     * For kind 0 this must be an AppDetailsViewModel. For other kinds it must be an
     * AnalyticsSession.
     */
    public final Object payload;

    public DetailsActionEffect(int kind, Object state, Object payload) {
        this.kind = kind;
        this.state = state;
        this.payload = payload;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                androidx.compose.ui.focus.FocusRequester scope = (androidx.compose.ui.focus.FocusRequester) state;
                AppDetailsViewModel vm = (AppDetailsViewModel) payload;
                // Focus is requested first, before the state is read, so it moves whichever branch
                // runs below.
                app.semantics2.FocusUtilsKtKt.requestFocusSafely(scope);
                String appId = vm.packageName;
                // The state is read again at each use below, so each read sees its current value.
                DetailsAction state2 = vm.state.getValue().getStatus();
                // An unavailable app is treated as having no status, which sends it to the
                // do-nothing branch further down.
                if (!vm.state.getValue().isAvailable()) {
                    state2 = null;
                }
                // Download, ResumeDownload, Install, DownloadUpdate, Update and any PurchaseAction
                // all go to the install request in the else branch. Only the other statuses are
                // sorted here.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(state2, DetailsAction.DownloadAction.INSTANCE) && !kotlin.jvm.internal.Intrinsics.areEqual(state2, DetailsAction.ResumeDownloadAction.INSTANCE) && !kotlin.jvm.internal.Intrinsics.areEqual(state2, DetailsAction.InstallAction.INSTANCE) && !kotlin.jvm.internal.Intrinsics.areEqual(state2, DetailsAction.DownloadUpdateAction.INSTANCE) && !kotlin.jvm.internal.Intrinsics.areEqual(state2, DetailsAction.UpdateAction.INSTANCE) && !(state2 instanceof DetailsAction.PurchaseAction)) {
                    // After cancelling, a download click is emitted only when the app's cost is
                    // Paid and already purchased. A free app, a null statused app, or an
                    // unpurchased paid app only cancels.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(state2, DetailsAction.CancelAction.INSTANCE)) {
                        CancelDownloadJobKt.cancelDownload(vm);
                        StatusedApp statusedApp = vm.state.getValue().getStatusedApp();
                        AppCost cost = null;
                        if (statusedApp != null) {
                            cost = statusedApp.getStoreApp().getCost();
                        }
                        AppCost.Paid paid = cost instanceof AppCost.Paid ? (AppCost.Paid) cost : null;
                        if (paid != null ? paid.isPurchased() : false) {
                            DownloadClickEmitJobKt.emitDownloadClick(vm);
                        }
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(state2, DetailsAction.OpenAction.INSTANCE)) {
                        // Opens the installed TV app by its package name, then sends an
                        // openApp.open event whose app_id is that same package name.
                        AppDetailsNavigation detailsNavigation = vm.router;
                        NavigationController navigationController = detailsNavigation.getNavigator();
                        navigationController.dispatch(new NavigationController.NavigationCommand.OpenInstalledTvApp(appId));
                        AnalyticsStateHolder analyticsStateHolder = vm.analytics;
                        EventSender eventSender = analyticsStateHolder.getAnalyticsStore();
                        ju.MapBuilder analyticsParams = new ju.MapBuilder<>();
                        analyticsParams.put("app_id", appId);
                        eventSender.sendEvent("openApp.open", analyticsParams.b());
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(state2, DetailsAction.InstallingAction.INSTANCE) || kotlin.jvm.internal.Intrinsics.areEqual(state2, DetailsAction.UninstallingAction.INSTANCE) || state2 == null) {
                        // Installing, uninstalling or no action: nothing to do.
                    } else {
                        // A DetailsAction subtype not matched by any branch above ends here with
                        // NoWhenBranchMatchedException instead of being silently ignored.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    // The parameter map is built from the app details when they are present.
                    AppDetails appDetails = vm.state.getValue().getAppDetails();
                    Map eventParams = null;
                    if (appDetails != null) {
                        List<String> categories = appDetails.getCategories();
                        ju.MapBuilder analyticsParams2 = new ju.MapBuilder<>();
                        Developer developer = appDetails.getDeveloper();
                        if (developer != null) {
                            // dev_name is added only when a developer is present. Without one, the
                            // key is absent rather than empty.
                            analyticsParams2.put("dev_name", developer.getCompanyName());
                        }
                        // The first category becomes app_category_name and the second becomes
                        // app_subcategory_name, with a missing one giving an empty string. For
                        // example, ["Games", "Puzzle"] gives "Games" and "Puzzle", ["Games"] gives
                        // "Games" and "", and an empty list gives "" and "".
                        String categoryName = kotlin.collections.CollectionsKt.getOrNull(categories, 0);
                        if (categoryName == null) {
                            categoryName = "";
                        }
                        analyticsParams2.put("app_category_name", categoryName);
                        String subcategoryName = kotlin.collections.CollectionsKt.getOrNull(categories, 1);
                        if (subcategoryName == null) {
                            subcategoryName = "";
                        }
                        analyticsParams2.put("app_subcategory_name", subcategoryName);
                        eventParams = analyticsParams2.b();
                    }
                    // Without app details the install request still runs, with an empty map as its
                    // parameters.
                    if (eventParams == null) {
                        eventParams = kotlin.collections.MapsKt.emptyMap();
                    }
                    RequestAppInstallJobKt.requestAppInstall(vm, eventParams);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Analytics vm2 = (Analytics) state;
                // The state is cast to Analytics and the payload to AnalyticsSession. The new
                // SessionContext is the return value in place of Unit.
                return new SessionContext((AnalyticsSession) payload, vm2);
            }
        }
    }
}
