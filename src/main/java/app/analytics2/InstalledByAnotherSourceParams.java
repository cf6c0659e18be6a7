/*
 * Fills an analytics event map for an error reported with error_code
 * "INSTALLED_BY_ANOTHER_SOURCE". It adds the truncated error message and an optional extra pair,
 * which is written last.
 */
package app.analytics2;

import kotlin.Pair;
import app.primitives.UnitValue;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class InstalledByAnotherSourceParams implements Function1 {
    public final InstallingAnalyticsEventsSender mapper;
    public final String errorMessage;
    public final Pair extra;

    public InstalledByAnotherSourceParams(InstallingAnalyticsEventsSender mapper, String errorMessage, Pair extra) {
        this.mapper = mapper;
        this.errorMessage = errorMessage;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        map.put("flow_step", "download");
        map.put("error_message", InstallingAnalyticsEventsSender.truncateErrorMessage(this.errorMessage));
        map.put("error_code", "INSTALLED_BY_ANOTHER_SOURCE");
        // The event is filed under the download step and always marks the flow as terminated,
        // independent of any constructor argument.
        map.put("flowTerminated", "true");
        Pair pair = this.extra;
        if (pair != null) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return UnitValue.instance;
    }
}
