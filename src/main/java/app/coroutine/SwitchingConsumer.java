/*
 * RxJava Consumer whose constructor chooses its behaviour. The ValueMapper constructor gives kind
 * 0, which accepts an AppPermissions and does nothing with it; the no-argument constructor gives
 * kind 1, which passes each value to LogThrowableAction. The mapper argument only selects the kind
 * and is not kept.
 */
package app.coroutine;

import app.permissions2.AppPermissions;

import app.ui.helpers.LogThrowableAction;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class SwitchingConsumer implements Consumer {
    public final int kind;

    public SwitchingConsumer() {
        this.kind = 1;
    }

    public SwitchingConsumer(ValueMapper mapper) {
        this.kind = 0;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AppPermissions appPermissions = (AppPermissions) obj;
                Unit unit = Unit.INSTANCE;
                return;
            default:
                LogThrowableAction.INSTANCE.invoke(obj);
                return;
        }
    }
}
