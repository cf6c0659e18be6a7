package app.webbridge2;

import app.coroutine.FlashlightHelper;
import app.functions.Supplier;
import app.primitives.UnexpectedRuntimeException;
import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

/**
 * Routes a flashlight result to one of two optional callbacks; a null callback turns that outcome
 * into a no-op.
 */
public final class ShareResultDispatcher implements Function1 {
    public final Supplier primaryAction;
    public final Supplier fallbackAction;

    public ShareResultDispatcher(Supplier shareResult, Supplier fallbackResultCallback) {
        this.primaryAction = shareResult;
        this.fallbackAction = fallbackResultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        FlashlightHelper.Result res = (FlashlightHelper.Result) obj;
        if (res == null) {
            throw new UnexpectedRuntimeException();
        }
        // Result constants in declaration order, SUCCESS first.
        switch (res.ordinal()) {
            // Ordinal 0 runs primaryAction and 1 runs fallbackAction; a null result or any other
            // constant throws UnexpectedRuntimeException, so reordering the enum changes the
            // routing.
            case 0:
                Supplier supplier = this.primaryAction;
                if (supplier != null) {
                    supplier.get();
                }
                break;
            case 1:
                Supplier supplier2 = this.fallbackAction;
                if (supplier2 != null) {
                    supplier2.get();
                }
                break;
            default:
                throw new UnexpectedRuntimeException();
        }
        return UnitValue.instance;
    }
}
