/*
 * Pairs the AppStatus commands controller with a ScreenSystemBarsDecorator. Only the controller is
 * null-checked, so the decorator may be null; ControllerFactory builds these from lazily made
 * values.
 */
package app.webbridge2;

import app.commands.AppStatus;
import kotlin.jvm.internal.Intrinsics;
import app.systembars.ScreenSystemBarsDecorator;

public final class CommandsBundle {
    public final AppStatus commands;
    public final ScreenSystemBarsDecorator serviceRegistry;

    public CommandsBundle(AppStatus ztLocker, ScreenSystemBarsDecorator ztLockerServiceLocator) {
        Intrinsics.checkNotNullParameter(ztLocker, "commandsController");
        this.commands = ztLocker;
        this.serviceRegistry = ztLockerServiceLocator;
    }
}
