package app.network

/**
 * @param linkUpstreamBandwidthKbps максимальная оцененная исходящая пропускная способность в Кбит/с (от пользователя в сеть)
 * @param linkDownstreamBandwidthKbps максимальная оцененная входящая пропускная способность в Кбит/с (от сети к пользователю)
 */
public data class NetworkBandwidth(
    val linkDownstreamBandwidthKbps: Int,
    val linkUpstreamBandwidthKbps: Int,
)
