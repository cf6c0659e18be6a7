package app.install.data

import app.install3.AnalyticsData
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto

/** The analytics data a stored task carries, as the repository hands it to the task's state. */
internal fun InstallTaskDto.toAnalyticsParams(): AnalyticsData = AnalyticsData(
    analyticId = analyticId,
    extraEventParams = extraEventParams,
    firstInstall = firstInstall,
)
