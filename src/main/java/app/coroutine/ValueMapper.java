package app.coroutine;

import app.permissions2.AppPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import units.Dimension;

public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind 0 ignores the permissions and returns Unit. Any other kind passes the dimension's
        // float value to z3.BoxedDp.
        switch (this.kind) {
            case 0:
                AppPermissions appPermissions = (AppPermissions) obj;
                return Unit.INSTANCE;
            default:
                Dimension dimension = (Dimension) obj;
                float f = dimension.value;
                return new z3.BoxedDp(f);
        }
    }
}
