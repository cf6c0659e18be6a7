/*
 * Routes a FlashlightController.Result to one of two optional actions.
 */
package app.webbridge2;

import app.coroutine.FlashlightController;
import app.primitives.UnexpectedRuntimeException;
import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class ShareResultDispatcher implements Function1 {
    public final wu.Producer primaryAction;
    public final wu.Producer fallbackAction;

    /**
     * Either action may be null, and a missing one is skipped silently. MiniAppBridge.applyState
     * passes its SupplierFunction first and the caller's callback second.
     */
    public ShareResultDispatcher(wu.Producer shareResult, wu.Producer fallbackResultCallback) {
        this.primaryAction = shareResult;
        this.fallbackAction = fallbackResultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        FlashlightController.Result res = (FlashlightController.Result) obj;
        // A null result throws UnexpectedRuntimeException, as does any constant after the second,
        // through the default branch.
        if (res == null) {
            throw new UnexpectedRuntimeException();
        }
        // Result constants in declaration order, SUCCESS first.
        switch (res.ordinal()) {
            case 0:
                wu.Producer supplier = this.primaryAction;
                if (supplier != null) {
                    supplier.a();
                }
                break;
            // Example: a result with ordinal 1 runs only fallbackAction, and primaryAction is left
            // untouched.
            case 1:
                wu.Producer supplier2 = this.fallbackAction;
                if (supplier2 != null) {
                    supplier2.a();
                }
                break;
            default:
                throw new UnexpectedRuntimeException();
        }
        return UnitValue.instance;
    }
}
