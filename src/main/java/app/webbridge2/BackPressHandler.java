/*
 * Turns a result callback into a back press: the ResultData is only null-checked, then the owner's
 * host activity, when there is one, gets onBackPressed.
 */
package app.webbridge2;

import app.activity.BaseActivity;
import app.intrinsics.Intrinsics;
import app.primitives.UnitValue;
import app.results.ResultData;

import kotlin.jvm.functions.Function1;

public final class BackPressHandler implements Function1 {
    public final BrowserActivity owner;

    public BackPressHandler(BrowserActivity baseServiceBackground) {
        this.owner = baseServiceBackground;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ResultData) obj, "it");
        BaseActivity activity = this.owner.getHostActivity();
        // With no host activity nothing happens, and unit is still returned.
        if (activity != null) {
            activity.onBackPressed();
        }
        return UnitValue.instance;
    }
}
