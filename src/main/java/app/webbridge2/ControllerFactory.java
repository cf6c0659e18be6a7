/*
 * Supplier that builds a CommandsBundle from two lazies held by a BrowserActivity.
 */
package app.webbridge2;

import app.commands.AppStatus;
import app.functions.Supplier;
import app.primitives.LazyValue;
import app.systembars.ScreenSystemBarsDecorator;

public final class ControllerFactory implements Supplier {
    public final BrowserActivity owner;

    public ControllerFactory(BrowserActivity flowActivityStub) {
        this.owner = flowActivityStub;
    }

    @Override
    public final Object get() {
        BrowserActivity activity = this.owner;
        // Both lazies are read only when get runs, not when the factory is made. Each call returns
        // a new bundle around whatever values they yield.
        LazyValue lazyvalue = (LazyValue) activity.appStatusLazy;
        AppStatus appStatus = (AppStatus) lazyvalue.getValue();
        LazyValue lazy = (LazyValue) activity.settingsLazy;
        ScreenSystemBarsDecorator unmakeDefaultOnExit = (ScreenSystemBarsDecorator) lazy.getValue();
        return new CommandsBundle(appStatus, unmakeDefaultOnExit);
    }
}
