package app.device.info

import android.content.Context
import android.os.Build
import device.info.CpuArch
import device.info.OSVersion
import java.util.Locale
import ru.vk.store.lib.deviceinfo.model.VendorOS

/**
 * What the app reports about the device it runs on: its id, maker, screen density, locales, ABIs
 * and Android version.
 */
class DeviceInfoProvider(
    @JvmField val context: Context,
    private val idSource: LauncherIdentifier,
) {

    fun getDeviceId(): String = idSource.deviceId

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getScreenDensity(): Int = context.resources.displayMetrics.densityDpi

    fun getLocales(): List<Locale> {
        val locales = context.resources.configuration.locales
        return List(locales.size()) { locales[it] }
    }

    /** MIUI when the system names a MIUI version (ro.miui.ui.version.name), else UNDEFINED. */
    fun getVendorOs(): VendorOS {
        val miuiName = runCatching {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                .invoke(null, "ro.miui.ui.version.name") as String?
        }.getOrNull()
        return if (miuiName.isNullOrEmpty()) VendorOS.UNDEFINED else VendorOS.MIUI
    }

    fun androidVersion(): OSVersion = getAndroidVersion()

    /** The same version, for callers that ask the instance. */
    @JvmName("instanceAndroidVersion")
    fun getAndroidVersion(): OSVersion = Companion.getAndroidVersion()

    companion object {
        @JvmStatic
        fun getAndroidVersion(): OSVersion =
            OSVersion(Build.VERSION.SDK_INT, Build.VERSION.SDK_INT * 100_000)

        @JvmStatic
        fun getSupportedAbis(): List<CpuArch> = Build.SUPPORTED_ABIS.map { CpuArch(it) }
    }
}
