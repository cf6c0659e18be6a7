/*
 * Fills an analytics event map with split-package details: the split count, joined file types,
 * started and finished app versions, publisher app card version id and APK size. Numbers are
 * converted to decimal strings. Only the started version is optional, and it is omitted when null.
 */
package app.analytics2;

import app.primitives.UnitValue;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SplitParams implements Function1 {
    public final int splitQuantity;
    public final InstallingAnalyticsEventsSender mapper;
    public final Set fileTypes;
    public final Long startedVersion;
    public final long finishedVersion;
    public final long appcardVersionId;
    public final long apkBytes;

    public SplitParams(int splitQuantity, InstallingAnalyticsEventsSender mapper, Set fileTypes, Long startedVersion, long finishedVersion, long appcardVersionId, long apkBytes) {
        this.splitQuantity = splitQuantity;
        this.mapper = mapper;
        this.fileTypes = fileTypes;
        this.startedVersion = startedVersion;
        this.finishedVersion = finishedVersion;
        this.appcardVersionId = appcardVersionId;
        this.apkBytes = apkBytes;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        // A split quantity of 3 is stored as "3", and apkBytes of 10485760 later as "10485760".
        map.put("split_quantity", String.valueOf(this.splitQuantity));
        map.put("file_types", InstallingAnalyticsEventsSender.joinFileTypes(this.fileTypes));
        Number number = this.startedVersion;
        // A null started version omits app_started_version, while app_finished_version is always
        // present because its field is a primitive.
        if (number != null) {
            map.put("app_started_version", String.valueOf(number.longValue()));
        }
        map.put("app_finished_version", String.valueOf(this.finishedVersion));
        map.put("publisher_appcard_version_id", String.valueOf(this.appcardVersionId));
        map.put("apk_bytes", String.valueOf(this.apkBytes));
        return UnitValue.instance;
    }
}
