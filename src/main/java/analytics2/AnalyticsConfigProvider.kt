package analytics2

import app.device.info.DeviceInfoProvider

/**
 * Provides the tracer configuration: device attributes and enabled features.
 *
 * @param deviceIdProvider Provider for the unique device identifier
 */
class AnalyticsConfigProvider(
    private val deviceIdProvider: DeviceInfoProvider,
) : s00.c_2, s00.e_2 {

    override fun b(): Map<String, String> {
        // getDeviceId() is called again on every b() call.
        return mapOf("device_id" to deviceIdProvider.getDeviceId())
    }

    /**
     * Each call builds new config instances; s00.a_2 is the only one with a set to false.
     */
    override fun e(): List<s00.m_2> {
        return listOf(
            g10.i_2(
                g10.i_2.a_2().apply {
                    // 128 * 1024 = 131072.
                    b = 128 * 1024
                    a = true
                }
            ),
            s00.a_2(s00.a_2.a_3().apply { a = false }),
            g10.d_2(g10.d_2.a_2().apply { a = true }),
            i10.b_2(i10.b_2.a_2().apply { a = true }),
            h10.b_2(
                h10.b_2.a_2().apply {
                    a = true
                    b = -1L
                    c = 0L
                }
            ),
        )
    }
}
