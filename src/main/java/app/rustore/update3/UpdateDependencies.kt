/*
 * Groups the preference source with the update-info and last-viewed-version repositories.
 */
package app.rustore.update3

import app.flow.source.ItemFlowSource
import update.LastViewedVersionRepository
import update.UpdateRepository

internal class UpdateDependencies(
    val prefs: ItemFlowSource,
    val ruStoreVersionInfoRepository: UpdateRepository,
    val ruStoreLastViewedVersionRepository: LastViewedVersionRepository
)
