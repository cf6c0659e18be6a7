package app.cellular

import android.telephony.TelephonyManager
import coroutines.CoroutineDispatchers

/**
 * Reads cellular details for the download traffic event. telephonyManager is null on devices
 * without telephony (most TVs); callers then report no cellular details.
 */
class CellularDependencies(
    val telephonyManager: TelephonyManager?,
    val dispatchers: CoroutineDispatchers,
) {
    /** Blocking binder calls: callers run it on the io dispatcher. */
    fun readCellularInfo(telephonyManager: TelephonyManager): CellularInfo = CellularInfo(
        operatorName = telephonyManager.networkOperatorName.orEmpty(),
        operatorId = telephonyManager.simCarrierId.toString(),
        networkOperator = telephonyManager.networkOperator.orEmpty(),
        simOperator = telephonyManager.simOperator.orEmpty(),
        roamingEnabled = telephonyManager.isNetworkRoaming,
        generation = generationOf(telephonyManager),
    )

    // Reading the data network type needs READ_PHONE_STATE; without it the generation is UNKNOWN.
    private fun generationOf(telephonyManager: TelephonyManager): CellularGeneration =
        when (runCatching { telephonyManager.dataNetworkType }.getOrNull()) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_GSM -> CellularGeneration.G2
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> CellularGeneration.G3
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> CellularGeneration.G4
            TelephonyManager.NETWORK_TYPE_NR -> CellularGeneration.G5
            else -> CellularGeneration.UNKNOWN
        }
}
