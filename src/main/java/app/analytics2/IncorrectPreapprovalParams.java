/*
 * Fills an analytics event map for an install-step error whose error_code is always
 * "INCORRECT_PREAPPROVAL". It adds the truncated error message and an optional extra pair, which
 * is written last so it can override the fixed keys.
 */
package app.analytics2;

import kotlin.Pair;
import app.primitives.UnitValue;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class IncorrectPreapprovalParams implements Function1 {
    public final InstallingAnalyticsEventsSender mapper;
    public final String errorMessage;
    public final Pair extra;

    public IncorrectPreapprovalParams(InstallingAnalyticsEventsSender mapper, String errorMessage, Pair extra) {
        this.mapper = mapper;
        this.errorMessage = errorMessage;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        map.put("flow_step", "install");
        map.put("error_message", InstallingAnalyticsEventsSender.truncateErrorMessage(this.errorMessage));
        map.put("error_code", "INCORRECT_PREAPPROVAL");
        // flowTerminated is the constant "false" here rather than a constructor flag, so every
        // event built by this class reports the flow as not terminated.
        map.put("flowTerminated", "false");
        Pair pair = this.extra;
        if (pair != null) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return UnitValue.instance;
    }
}
