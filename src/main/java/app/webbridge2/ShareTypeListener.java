/*
 * Share-type callback that only checks its ShareType argument is not null and returns the unit
 * value, with no other effect.
 */
package app.webbridge2;

import app.intrinsics.Intrinsics;
import app.primitives.UnitValue;
import app.sharetype.ShareType;

import kotlin.jvm.functions.Function1;

public final class ShareTypeListener implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ShareType it = (ShareType) obj;
        Intrinsics.checkNotNullParameter(it, "shareType");
        return UnitValue.instance;
    }
}
