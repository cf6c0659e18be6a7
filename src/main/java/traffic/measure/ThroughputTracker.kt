/*
 * Keeps a time source and remote config, and lazily creates speed and concurrency percentile
 * values on first access, each from a provider given this tracker.
 */
package traffic.measure

import app.auth.factories.RemoteConfigHolder
import app.factory.DomainProvider
import app.factory.TaskProvider
import app.util.FileHashesKt
import app.util.SerializationUtils

public class ThroughputTracker(
    @JvmField public val timeMeasureProvider: FileHashesKt,
    @JvmField public val featureConfig: RemoteConfigHolder,
) {
    @JvmField
    public val speedPercentiles: Lazy<Any?> = SerializationUtils.createLazy<Any?>(TaskProvider(2, this))

    @JvmField
    public val concurrencyPercentiles: Lazy<Any?> = SerializationUtils.createLazy<Any?>(DomainProvider(1, this))
}
