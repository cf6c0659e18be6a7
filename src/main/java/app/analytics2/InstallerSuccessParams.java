/*
 * Fills an analytics event map for a successful install with the installer type name, an optional
 * system package installer, the app owner, the joined file types and the success reason. Unlike
 * the error parameter classes, it writes no flow_step, error or extra-pair keys.
 */
package app.analytics2;

import app.primitives.UnitValue;
import ru.vk.store.lib.installer.model.InstallerType;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class InstallerSuccessParams implements Function1 {
    public final InstallerType installerType;
    public final String systemPackageInstaller;
    public final String appOwner;
    public final InstallingAnalyticsEventsSender mapper;
    public final Set fileTypes;
    public final String successReason;

    public InstallerSuccessParams(InstallerType installerType, String systemPackageInstaller, String appOwner, InstallingAnalyticsEventsSender mapper, Set fileTypes, String successReason) {
        this.installerType = installerType;
        this.systemPackageInstaller = systemPackageInstaller;
        this.appOwner = appOwner;
        this.mapper = mapper;
        this.fileTypes = fileTypes;
        this.successReason = successReason;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        map.put("installer_type", this.installerType.name());
        String str = this.systemPackageInstaller;
        if (str != null) {
            map.put("system_package_installer", str);
        }
        // appOwner and successReason are put without a null check. A null argument is therefore
        // stored as a null map value instead of being omitted, and whether that is accepted
        // depends on the map implementation passed in.
        map.put("app_owner", this.appOwner);
        map.put("file_types", InstallingAnalyticsEventsSender.joinFileTypes(this.fileTypes));
        map.put("success_reason", this.successReason);
        return UnitValue.instance;
    }
}
