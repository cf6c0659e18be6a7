/*
 * Acts as a one-argument callback that ignores its argument, sends the interaction captured at
 * construction to the captured channel on every call, and returns UnitValue.instance.
 */
package app.miniapp.state;

import kotlin.jvm.functions.Function1;

import app.interaction.Interaction;
import app.interaction.InteractionChannel;
import app.primitives.UnitValue;

public final class ErrorHandler implements Function1 {
    public final InteractionChannel handler;
    public final Interaction event;

    public ErrorHandler(InteractionChannel handler, Interaction event) {
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final Object invoke(Object p0) {
        this.handler.send(this.event);
        return UnitValue.instance;
    }
}
