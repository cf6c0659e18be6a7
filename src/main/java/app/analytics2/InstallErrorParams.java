/*
 * Fills an analytics event map for an install-step error. It combines installer details (type
 * name, optional system package installer and joined file types) with the truncated error message,
 * an optional error code, the flowTerminated flag and an optional extra pair. Null strings are
 * skipped rather than stored, and the extra pair is written last so it can override any earlier
 * key.
 */
package app.analytics2;

import kotlin.Pair;
import app.primitives.UnitValue;
import ru.vk.store.lib.installer.model.InstallerType;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class InstallErrorParams implements Function1 {
    public final InstallingAnalyticsEventsSender mapper;
    public final String errorMessage;
    public final InstallerType installerType;
    public final String systemPackageInstaller;
    public final Set fileTypes;
    public final String errorCode;
    public final boolean flowTerminated;
    public final Pair extra;

    public InstallErrorParams(InstallingAnalyticsEventsSender mapper, String errorMessage, InstallerType installerType, String systemPackageInstaller, Set fileTypes, String errorCode, boolean flowTerminated, Pair extra) {
        this.mapper = mapper;
        this.errorMessage = errorMessage;
        this.installerType = installerType;
        this.systemPackageInstaller = systemPackageInstaller;
        this.fileTypes = fileTypes;
        this.errorCode = errorCode;
        this.flowTerminated = flowTerminated;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        map.put("flow_step", "install");
        map.put("error_message", InstallingAnalyticsEventsSender.truncateErrorMessage(this.errorMessage));
        // installerType must be non-null. Otherwise name() throws NullPointerException, leaving
        // the map with only flow_step and error_message.
        map.put("installer_type", this.installerType.name());
        String str = this.systemPackageInstaller;
        if (str != null) {
            map.put("system_package_installer", str);
        }
        // The static joinFileTypes flattens the file type set into one string value.
        map.put("file_types", InstallingAnalyticsEventsSender.joinFileTypes(this.fileTypes));
        String str2 = this.errorCode;
        // When errorCode is null the event carries no error_code key at all, whereas the other
        // error parameter classes always write one.
        if (str2 != null) {
            map.put("error_code", str2);
        }
        map.put("flowTerminated", String.valueOf(this.flowTerminated));
        Pair pair = this.extra;
        if (pair != null) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return UnitValue.instance;
    }
}
