/*
 * Two callbacks share this class, chosen by the id given to the constructor. Id 0 returns the
 * current uptime in milliseconds and ignores its Long argument. Any other id sets contentKey to
 * Unit on a semantics receiver and then applies SemanticsHelpers.applyDefaults.
 */
package app.ixlenix;

import android.os.SystemClock;

import ev.KProperty;

import app.primitives.Unit;

import k3.SemanticsHelpers;
import k3.SemanticsPropertyReceiver;
import k3.SemanticsProperties;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class UptimeOrSemantics implements Function1 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ UptimeOrSemantics(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ((Long) obj).longValue();
                return Long.valueOf(SystemClock.uptimeMillis());
            default:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                KProperty<Object>[] properties = SemanticsHelpers.$$delegatedProperties;
                semantics.set(SemanticsProperties.contentKey, Unit.INSTANCE);
                SemanticsHelpers.applyDefaults(semantics);
                return Unit.INSTANCE;
        }
    }
}
