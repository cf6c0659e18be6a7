package traffic.measure

import app.auth.factories.RemoteConfigHolder
import app.factory.DomainProvider
import app.factory.TaskProvider
import app.util.FileHashesKt
import app.util.SerializationUtils

public class ThroughputTracker(
    public val timeMeasureProvider: FileHashesKt,
    public val featureConfig: RemoteConfigHolder,
) {
    /**
     * Both percentile holders share this tracker's timeMeasureProvider. Only the speed one reads
     * featureConfig.
     */
    public val speedPercentiles by SerializationUtils.createLazy {
        TaskProvider(remoteConfig = featureConfig, timeMeasureProvider = timeMeasureProvider)
    }

    public val concurrencyPercentiles by SerializationUtils.createLazy {
        DomainProvider(timeMeasureProvider = timeMeasureProvider)
    }
}
