/*
 * Fills an analytics event map for an install-step error with the fixed code STORAGE_AUTO_CANCEL
 * and a terminated flow. It adds the installer type name, an optional system package installer,
 * the joined file types and the truncated message. Extra parameters come from the AnalyticsData
 * options as a whole map instead of a single pair.
 */
package app.analytics2;

import app.install3.AnalyticsData;
import ru.vk.store.lib.installer.model.InstallerType;
import app.primitives.UnitValue;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class StorageAutoCancelParams implements Function1 {
    public final InstallingAnalyticsEventsSender mapper;
    public final String errorMessage;
    public final InstallerType installerType;
    public final String systemPackageInstaller;
    public final Set fileTypes;
    public final AnalyticsData options;

    public StorageAutoCancelParams(InstallingAnalyticsEventsSender mapper, String errorMessage, InstallerType installerType, String systemPackageInstaller, Set fileTypes, AnalyticsData options) {
        this.mapper = mapper;
        this.errorMessage = errorMessage;
        this.installerType = installerType;
        this.systemPackageInstaller = systemPackageInstaller;
        this.fileTypes = fileTypes;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        map.put("flow_step", "install");
        map.put("error_message", InstallingAnalyticsEventsSender.truncateErrorMessage(this.errorMessage));
        map.put("installer_type", this.installerType.name());
        String str = this.systemPackageInstaller;
        if (str != null) {
            map.put("system_package_installer", str);
        }
        map.put("error_code", "STORAGE_AUTO_CANCEL");
        map.put("file_types", InstallingAnalyticsEventsSender.joinFileTypes(this.fileTypes));
        map.put("flowTerminated", "true");
        // putAll runs last, so an extra entry keyed like error_code replaces the fixed value. A
        // null options throws NullPointerException here after every other key is already written.
        map.putAll(this.options.getExtraEventParams());
        return UnitValue.instance;
    }
}
