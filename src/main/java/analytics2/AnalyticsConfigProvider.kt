/*
 * Supplies the tracer with one attribute map and a fixed list of five features, both rebuilt on
 * every property read. The device id is fetched from the injected provider each time attributes is
 * read, and the feature list turns the TracerConfig entry off while setting flags on the other
 * four builders.
 */
package analytics2

import app.device.info.DeviceInfoProvider

/**
 * Provides the tracer configuration: device attributes and enabled features.
 *
 * @param deviceIdProvider Provider for the unique device identifier
 */
class AnalyticsConfigProvider(
    private val deviceIdProvider: DeviceInfoProvider,
) : tracer.AttributesProvider, tracer.FeatureProvider {

    override val attributes: Map<String, String> get() {
        return mapOf("device_id" to deviceIdProvider.getDeviceId())
    }

    override val features: List<tracer.Feature> get() {
        return listOf(
            g10.i_2(
                g10.i_2.a_2().apply {
                    // 128 * 1024 evaluates to 131072.
                    b = 128 * 1024
                    a = true
                }
            ),
            tracer.TracerConfig(tracer.TracerConfig.Builder().apply { enabled = false }),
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
