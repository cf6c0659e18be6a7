/*
 * Carries an analytics identifier together with the update type it applies to.
 */
package app.rustore.update3

import ru.vk.store.feature.rustore.update.api.domain.UpdateType

data class AnalyticsData(
    val analyticsId: String,
    val updateType: UpdateType,
)
