/*
 * Ignores its three arguments and releases the wrapped StateHolder on every call, so repeated
 * invocations release it repeatedly; returns the unit instance.
 */
package app.dispatch;

import app.functions.AnimatedVisibilityContent;
import app.primitives.UnitValue;

public final class StateCompletion implements AnimatedVisibilityContent {

    public final StateHolder state;

    public StateCompletion(StateHolder state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object throwable, Object ignored, Object context) {
        state.release();
        return UnitValue.instance;
    }
}
