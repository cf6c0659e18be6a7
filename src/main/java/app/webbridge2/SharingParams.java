/*
 * Immutable bundle of an AppHost, a timeout, an error handler and a SharingController, held by
 * MiniAppBridge's sharingParams field. Only the controller is null-checked.
 */
package app.webbridge2;

import android.content.Context;

import app.host.AppHost;
import kotlin.jvm.internal.Intrinsics;
import app.sharing.SharingController;

import browser.state.BrowserErrorHandler;

public final class SharingParams {
    public final AppHost host;
    /**
     * Stored as given, with no range check, so a zero or negative timeout is accepted here.
     */
    public final long timeoutMillis;
    public final BrowserErrorHandler bus;
    public final SharingController sharingController;

    public SharingParams(Context context, AppHost host, long timeoutMillis, BrowserErrorHandler eventBus,
                         SharingController sharingController) {
        Intrinsics.checkNotNullParameter(sharingController, "sharingController");
        this.host = host;
        this.timeoutMillis = timeoutMillis;
        this.bus = eventBus;
        this.sharingController = sharingController;
    }
}
