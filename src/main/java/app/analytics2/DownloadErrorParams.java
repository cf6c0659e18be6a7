/*
 * Fills an analytics event map with a download-step error. The error message goes through the
 * static truncateErrorMessage, the error type's value becomes error_code, and the flowTerminated
 * flag is written as "true" or "false". The map is changed in place and UnitValue.instance is
 * returned.
 */
package app.analytics2;

import kotlin.Pair;
import app.primitives.UnitValue;
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DownloadErrorParams implements Function1 {
    public final InstallingAnalyticsEventsSender mapper;
    public final String errorMessage;
    public final DownloadErrorType errorType;
    public final boolean flowTerminated;
    public final Pair extra;

    public DownloadErrorParams(InstallingAnalyticsEventsSender mapper, String errorMessage, DownloadErrorType errorType, boolean flowTerminated, Pair extra) {
        this.mapper = mapper;
        this.errorMessage = errorMessage;
        this.errorType = errorType;
        this.flowTerminated = flowTerminated;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        map.put("flow_step", "download");
        map.put("error_message", InstallingAnalyticsEventsSender.truncateErrorMessage(this.errorMessage));
        // errorType must be non-null, or getValue throws after flow_step and error_message are
        // already in the map.
        map.put("error_code", this.errorType.getValue());
        map.put("flowTerminated", String.valueOf(this.flowTerminated));
        Pair pair = this.extra;
        // The extra pair is put last, so a pair keyed on one of the fixed keys replaces that
        // value.
        if (pair != null) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return UnitValue.instance;
    }
}
