/*
 * Catalogue of device brand families, each with the lowercase brand names it covers, the system
 * packages involved and the package-to-activity pairs that name that vendor's settings activities.
 * In every entry, each component's package also appears in the same entry's packages list, and one
 * package may back several components.
 */
package ru.vk.store.feature.autostart.impl.domain

internal enum class AutostartBrandInfo(
    val brandNames: List<String>,
    val packages: List<String>,
    val components: List<Pair<String, String>>,
) {
    /**
     * One entry covers three lowercase brand names: xiaomi, poco and redmi.
     */
    XIAOMI(
        brandNames = listOf("xiaomi", "poco", "redmi"),
        packages = listOf(
            "com.miui.securitycenter",
        ),
        components = listOf(
            "com.miui.securitycenter" to "com.miui.permcenter.autostart.AutoStartManagementActivity",
        ),
    ),
    /**
     * Both components share one package and differ only in the activity class.
     */
    ASUS_ROG(
        brandNames = listOf("asus"),
        packages = listOf(
            "com.asus.mobilemanager",
        ),
        components = listOf(
            "com.asus.mobilemanager" to "com.asus.mobilemanager.powersaver.PowerSaverSettings",
            "com.asus.mobilemanager" to "com.asus.mobilemanager.autostart.AutoStartActivity",
        )
    ),
    HONOR(
        brandNames = listOf("honor"),
        packages = listOf(
            "com.huawei.systemmanager",
        ),
        components = listOf(
            "com.huawei.systemmanager" to "com.huawei.systemmanager.optimize.process.ProtectActivity",
        )
    ),
    /**
     * Two packages here, and com.iqoo.secure backs two of the three components.
     */
    VIVO(
        brandNames = listOf("vivo"),
        packages = listOf(
            "com.iqoo.secure",
            "com.vivo.permissionmanager",
        ),
        components = listOf(
            "com.iqoo.secure" to "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity",
            "com.vivo.permissionmanager" to "com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
            "com.iqoo.secure" to "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager",
        )
    ),
    ;

    companion object
}
