/*
 * Adds device and environment parameters to the analytics event map it is invoked with. ABIs and
 * the SDK level come from static DeviceInfoProvider calls, while locales and screen density come
 * from the provider that the mapper exposes. Plain configuration values and two optional extra
 * pairs are written alongside them. The map is changed in place and UnitValue.instance is
 * returned.
 */
package app.analytics2;

import app.device.info.DeviceInfoProvider;
import kotlin.Pair;
import app.primitives.UnexpectedRuntimeException;
import app.primitives.UnitValue;
import ru.vk.store.lib.deviceinfo.model.VendorOS;
import kotlin.collections.CollectionsKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DeviceInfoParams implements Function1 {
    public final InstallingAnalyticsEventsSender mapper;
    public final String mobileServices;
    public final boolean requireUniversal;
    public final boolean universalApkRedownloading;
    public final Pair extra;
    public final VendorOS vendorOs;
    public final String vendorOsVersion;
    public final Pair extra2;

    public DeviceInfoParams(InstallingAnalyticsEventsSender mapper, String mobileServices, boolean requireUniversal, boolean universalApkRedownloading, Pair extra, VendorOS vendorOs, String vendorOsVersion, Pair extra2) {
        this.mapper = mapper;
        this.mobileServices = mobileServices;
        this.requireUniversal = requireUniversal;
        this.universalApkRedownloading = universalApkRedownloading;
        this.extra = extra;
        this.vendorOs = vendorOs;
        this.vendorOsVersion = vendorOsVersion;
        this.extra2 = extra2;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        InstallingAnalyticsEventsSender installingAnalyticsEventsSender = this.mapper;
        // The joinToString call uses separator ";", an empty prefix and postfix and limit -1,
        // which means no limit. So ["arm64-v8a","armeabi-v7a"] becomes "arm64-v8a;armeabi-v7a",
        // and the "..." marker is never appended.
        map.put("supportedAbis", CollectionsKt.joinToString(DeviceInfoProvider.getSupportedAbis(), ";", "", "", -1, "...", null));
        DeviceInfoProvider deviceInfoProvider = installingAnalyticsEventsSender.getDeviceInfoProvider();
        map.put("supportedLocales", CollectionsKt.joinToString(deviceInfoProvider.getLocales(), ";", "", "", -1, "...", null));
        map.put("screenDensity", String.valueOf(deviceInfoProvider.getScreenDensity()));
        map.put("sdkVersion", String.valueOf(DeviceInfoProvider.getAndroidVersion().getSdkInt()));
        map.put("mobile_services", this.mobileServices);
        map.put("require_universal", String.valueOf(this.requireUniversal));
        map.put("universal_apk_redownloading", String.valueOf(this.universalApkRedownloading));
        Pair pair = this.extra;
        // The pair goes in after the fixed keys, so a pair whose first element equals one of those
        // keys replaces that value.
        if (pair != null) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        String str;
        // Only MIUI yields a vendor name. UNDEFINED yields null, so no vendor_os_name key is
        // written, and any other constant throws UnexpectedRuntimeException. A new VendorOS value
        // therefore needs its own case here, and a null vendorOs makes the switch throw
        // NullPointerException.
        switch (this.vendorOs) {
            case MIUI:
                str = "MIUI";
                break;
            case UNDEFINED:
                str = null;
                break;
            default:
                throw new UnexpectedRuntimeException();
        }
        if (str != null) {
            map.put("vendor_os_name", str);
        }
        String str2 = this.vendorOsVersion;
        if (str2 != null) {
            map.put("vendor_os_version", str2);
        }
        // This second pair is written last of all, so it can override any key set above, including
        // the vendor keys.
        Pair pair2 = this.extra2;
        if (pair2 != null) {
            map.put(pair2.getFirst(), pair2.getSecond());
        }
        return UnitValue.instance;
    }
}
