/*
 * Decides whether a device should get tablet density and, if so, returns a context whose density
 * is raised. The decision comes from the automotive system feature, a fixed set of screen width
 * and dpi pairs, and lists of build product and model names.
 */
package app.display

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object DisplayCompat {
    private val productNames = arrayOf("zeekr_dhu", "msmnile_gvmq", "SS2", "SS3", "msmnile_chery").toSet()
    private val modelNames = arrayOf(
        "spm8666p1_64_car", "ac8257_demo_1g_32", "tb8163p3_bsp", "825X Pro", "k62v1_64_bsp",
        "FF-5000", "A2p3_bsp", "mt8163p3_bsp", "tb8768p1_64_bsp", "spm8666p2_64_car",
        "mid7006al", "t3-k2001-nwd", "t3-p1", "ums512_1h10", "s9863a1h10",
        "uis8581a2h10", "sp7731e_1h10", "sp9853i_1h10", "UIS8581A", "KingPad_SA10_EEA",
        "sl8541e_cus_go", "ceres-b3", "ceres-b6", "gwmv2_extend", "uis7862a_1h10",
        "uis7870sc_2h10", "DSB-0230",
        "kx11_high", "ac8x_demo", "msmnile_gvmq", "bengal_515", "trinket", "sdm660_64_ms_01", "msm8953_64", "sdm660_64",
    ).toSet()

    /* Screen metrics (width in px, dpi) of devices for which tablet density is forced */
    private val supportedScreens = buildSet {
        add(DisplayMetrics2(2133, 320))
        add(DisplayMetrics2(1426, 320))
        add(DisplayMetrics2(1795, 240))
        add(DisplayMetrics2(1290, 240))
        add(DisplayMetrics2(2380, 320))
        add(DisplayMetrics2(2390, 320))
        add(DisplayMetrics2(1712, 320))
        add(DisplayMetrics2(2880, 320))
        add(DisplayMetrics2(2630, 320))
        add(DisplayMetrics2(1906, 320))
        add(DisplayMetrics2(1756, 240))
        add(DisplayMetrics2(843, 160))
    }

    /**
     * Nothing changes unless the device is supported and one screen side is at least 1280 px.
     * Example: a supported 1920 by 1080 screen at 240 dpi is switched to 320 dpi. One at 1920 px
     * and 400 dpi keeps its density but still gets a new configuration context.
     */
    fun forceTabletDensity(context: Context): Context {
        var result = context
        if (isSupportedDevice(result)) {
            if (result.resources.displayMetrics.widthPixels >= 1280 ||
                result.resources.displayMetrics.heightPixels >= 1280
            ) {
                val config = result.resources.configuration

                if (result.resources.displayMetrics.densityDpi < 320) {
                    config.densityDpi = 320
                }
                result = result.createConfigurationContext(config)
            }
        }
        return result
    }

    /**
     * The checks run in order, and the first match returns true: the automotive feature, then an
     * exact match on width and dpi (1426 px at 320 dpi passes), then the product names, then the
     * model names.
     */
    fun isSupportedDevice(context: Context): Boolean {
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
            return true
        }
        if (!supportedScreens.contains(
                DisplayMetrics2(
                    context.resources.displayMetrics.widthPixels,
                    context.resources.displayMetrics.densityDpi,
                ),
            )
        ) {
            // This tests whether a listed name contains the build value as a substring, with case
            // kept, and not the other way round.
            if (productNames.none { it.contains(Build.PRODUCT, false) }) {
                if (modelNames.none { it.contains(Build.MODEL, false) }) {
                    return false
                }
            }
        }
        return true
    }
}
