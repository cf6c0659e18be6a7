package app.network

import ru.vk.store.lib.network.info.model.NetworkType

/**
 * Snapshot of the current connection: bandwidth estimate, transport type, VPN state and cellular
 * signal.
 */
public data class NetworkInfo(
    val bandwidth: NetworkBandwidth,
    /** ['NetworkType'] или `null`, если получить значение не удалось. */
    val type: NetworkType?,
    /** `true`, если используется VPN, иначе `false`. */
    val vpnEnabled: Boolean,
    /** Уровень сигнала 2g/3g/4g (в dBm) или `null`, если вы не используете мобильный интернет */
    val signalStrength: Int?,
)
