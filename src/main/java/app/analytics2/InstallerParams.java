/*
 * Fills an analytics event map with installer details for an install event. It writes the
 * installer type name, an optional system package installer, the APK size, an optional allocated
 * size, the joined file types and an optional extra pair. Sizes are written as decimal strings,
 * and absent optional values produce no key rather than a null entry.
 */
package app.analytics2;

import kotlin.Pair;
import app.primitives.UnitValue;
import ru.vk.store.lib.installer.model.InstallerType;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class InstallerParams implements Function1 {
    public final InstallerType installerType;
    public final String systemPackageInstaller;
    public final long apkBytes;
    public final Long allocatedBytes;
    public final InstallingAnalyticsEventsSender mapper;
    public final Set fileTypes;
    public final Pair extra;

    public InstallerParams(InstallerType installerType, String systemPackageInstaller, long apkBytes, Long allocatedBytes, InstallingAnalyticsEventsSender mapper, Set fileTypes, Pair extra) {
        this.installerType = installerType;
        this.systemPackageInstaller = systemPackageInstaller;
        this.apkBytes = apkBytes;
        this.allocatedBytes = allocatedBytes;
        this.mapper = mapper;
        this.fileTypes = fileTypes;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        map.put("installer_type", this.installerType.name());
        String str = this.systemPackageInstaller;
        if (str != null) {
            map.put("system_package_installer", str);
        }
        map.put("apk_bytes", String.valueOf(this.apkBytes));
        Number number = this.allocatedBytes;
        // allocatedBytes is nullable. A value of 52428800 is stored as "52428800", while null
        // leaves allocated_bytes out of the map.
        if (number != null) {
            map.put("allocated_bytes", String.valueOf(number.longValue()));
        }
        // The static joinFileTypes flattens the file type set into a single string value.
        map.put("file_types", InstallingAnalyticsEventsSender.joinFileTypes(this.fileTypes));
        Pair pair = this.extra;
        // The pair is put last, so a pair keyed like an earlier entry replaces it.
        if (pair != null) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return UnitValue.instance;
    }
}
