/*
 * Listens for system bar changes and background events for a browser host. The constructor
 * requires a non-null host and keeps it together with the saved state bundle and the system bars
 * decorator. It also triggers a lazy value creation tied to this instance. On background it writes
 * a trace line prefixed with the tag, then asks the decorator to attach and then to detach its
 * system bars.
 */
package browser.state;

import android.os.Bundle;

import app.analytics.ServiceFactory;
import app.host.AppHost;
import app.hoststate.HostState;
import app.systembars.ScreenSystemBarsDecorator;
import app.systembars.SystemBarsState;
import app.systembars.SystemBarsStateListener;
import app.util.SerializationUtils;
import app.webbridge2.BrowserActivity;

import kotlin.jvm.internal.Intrinsics;

import util.Logger2;

public final class SystemBarsStateSwitcher implements SystemBarsStateListener, BackgroundListener {

    public final String tag;
    public final AppHost activity;
    public final ScreenSystemBarsDecorator presenter;
    public final Bundle savedState;

    public SystemBarsStateSwitcher(AppHost browser, Bundle savedState, BrowserActivity browserActivity, ScreenSystemBarsDecorator presenter) {
       super();
        Intrinsics.checkNotNullParameter(browser, "browser");
        // The tag prefixes trace messages: for example, ": onAppBackground" becomes
        // "SystemBarsStateSwitcher: onAppBackground".
        this.tag = "SystemBarsStateSwitcher";
        this.activity = browser;
        this.savedState = savedState;
        this.presenter = presenter;
        SerializationUtils.createLazy(new ServiceFactory(5, this));
    }

    @Override
    public final void onSystemBarsChanged(SystemBarsState prevState, SystemBarsState newState) {
        // Both states must be non-null; the check throws before the host state is read.
        Intrinsics.checkNotNullParameter(prevState, "prevState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        ((HostState) this.activity.getState()).getClass();
        throw null;
    }

    @Override
    public final void onBackground() {
        Logger2 logger2 = Logger2.INSTANCE;
        String appBackground = this.tag.concat(": onAppBackground");
        logger2.getClass();
        Logger2.trace(appBackground);
        BlurResultRunnable background = BlurResultRunnable.BACKGROUND;

        ScreenSystemBarsDecorator presenter = this.presenter;
        // Attach is called before detach, always in this order, on the same decorator.
        presenter.attachSystemBars2();
        presenter.detachSystemBars2();
    }
}
