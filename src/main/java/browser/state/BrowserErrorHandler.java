/*
 * Records a load failure on the browser activity and asks it to show the error, unless the
 * activity currently suppresses errors. The constructor rejects a null presenter or identity
 * controller. It keeps the activity, the controller and three producers, and it triggers a lazy
 * value creation.
 */
package browser.state;

import app.auth2.ValueFactory;
import app.host.AppHost;
import app.identity.IdentityController;
import app.util.SerializationUtils;
import app.webbridge2.BrowserActivity;
import app.webbridge2.MiniAppBridge;

import com.vk.superapp.core.perf.BrowserPerfState;

import kotlin.jvm.internal.Intrinsics;

import miniapp.session.MiniAppBaseSession;

import wu.Producer;

public class BrowserErrorHandler {

    public final Producer<MiniAppBridge> errorState;
    public final Producer<BrowserPerfState> perfState;
    public final Producer<AppHost> browserFactory;
    public final BrowserActivity activity;

    public final IdentityController identityController;

    public BrowserErrorHandler(BrowserActivity activity, MiniAppBaseSession presenter, IdentityController identityController, Producer<BrowserPerfState> perfState, Producer<MiniAppBridge> errorState, Producer<? extends AppHost> browserFactory) {
        super();

        // The presenter is only null-checked; no field keeps it.
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(identityController, "identityController");
        this.identityController = identityController;
        this.perfState = perfState;
        this.activity = activity;
        this.errorState = errorState;
        // Unchecked cast from the wildcard producer; any value it yields is still an AppHost.
        this.browserFactory = (Producer<AppHost>) browserFactory;
        SerializationUtils.createLazy(new ValueFactory(1));
    }

    public final void handleError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "cause");
        BrowserActivity activity = this.activity;
        // Errors are ignored while the activity suppresses them.
        if (activity.errorSuppressed) {
            return;
        }
        // The error and the cleared contentLoaded flag are set before showError is called, so both
        // are already in place during that call.
        activity.getLoadState().error = error;
        activity.contentLoaded = false;
        activity.errorSuppressed = false;
        activity.showError(error);
    }

}
