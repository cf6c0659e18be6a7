/*
 * BiFunction selected by kind. Kind 0 passes the stored FragmentManagerHolder, a permission string
 * and its PermissionResult to an AnimatedVisibilityContent handler. Any other kind updates a
 * CellTarget at the stored CellKey with two Integer values. Both return UnitValue.
 */
package fragment.result;

import cells.CellKey;
import cells.CellTarget;

import functions.AnimatedVisibilityContent;
import functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import app.primitives.UnitValue;

import ru.vk.store.lib.permission.ui.domain.model.PermissionResult;

public final class PermissionCallbackAction implements BiFunction {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * target and extra must match kind: handler and holder for 0, CellTarget and CellKey
     * otherwise. Otherwise apply throws ClassCastException.
     */
    public PermissionCallbackAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AnimatedVisibilityContent handler = (AnimatedVisibilityContent) this.target;
                FragmentManagerHolder holder = (FragmentManagerHolder) this.extra;
                String permission = (String) obj;
                PermissionResult result = (PermissionResult) obj2;
                // A null permission or result fails here, before the handler sees anything.
                Intrinsics.checkNotNullParameter(permission, "permission");
                Intrinsics.checkNotNullParameter(result, "result");
                handler.invoke(holder, permission, result);
                return UnitValue.instance;
            default:
                ((CellTarget) this.target).update((CellKey) this.extra, (Integer) obj, (Integer) obj2);
                return UnitValue.instance;
        }
    }
}
