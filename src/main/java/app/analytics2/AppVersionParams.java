/*
 * Writes app version parameters into the event map it is invoked with, always adding the finished
 * version and adding the started version and install source only when they are non-null, then
 * returns UnitValue.instance.
 */
package app.analytics2;

import app.primitives.UnitValue;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AppVersionParams implements Function1 {
    public final Long startedVersion;
    public final long finishedVersion;
    public final String installSource;

    public AppVersionParams(Long startedVersion, long finishedVersion, String installSource) {
        this.startedVersion = startedVersion;
        this.finishedVersion = finishedVersion;
        this.installSource = installSource;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Number number = this.startedVersion;
        if (number != null) {
            // The boxed Long is unboxed and written as a decimal string, so 1024 becomes "1024". A
            // null started version leaves the key out rather than storing null.
            map.put("app_started_version", String.valueOf(number.longValue()));
        }
        map.put("app_finished_version", String.valueOf(this.finishedVersion));
        String str = this.installSource;
        if (str != null) {
            map.put("exist_version_install_source", str);
        }
        return UnitValue.instance;
    }
}
