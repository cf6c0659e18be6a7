/*
 * Exposes the set of package names left out of auto-update, read from a DataStore file, and
 * answers whether one package is in that set.
 */
package ru.vk.store.feature.installedApp.update.ignore.impl.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import ignoredupdates.IgnoredAppUpdatesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The auto-update exception list, kept in a data store of IgnoredAppsUpdatesDto (a corrupt file
 * starts empty).
 */
internal class IgnoredAppUpdatesRepositoryImpl(
    private val dataStore: DataStore<IgnoredAppsUpdatesDto>,
) : IgnoredAppUpdatesRepository {

    /**
     * Builds the store from the app's DataStore file. A file that fails to decode is replaced by
     * an empty DTO, so reads give an empty set instead of an error.
     */
    constructor(context: Context) : this(
        DataStoreFactory.create(
            serializer = IgnoredAppsUpdatesSerializer,
            corruptionHandler = ReplaceFileCorruptionHandler { IgnoredAppsUpdatesDto() },
            produceFile = { context.dataStoreFile(FILE_NAME) },
        ),
    )

    /**
     * Duplicate package names collapse into the set. distinctUntilChanged holds back emissions
     * whose set is equal, so a write that only reorders entries reaches no collector.
     */
    override val ignoredAppPackageNames: Flow<Set<String>> =
        dataStore.data.map { dto -> dto.ignoredAppsUpdates.mapTo(mutableSetOf()) { it.packageName } }.distinctUntilChanged()

    /**
     * A null name returns false without reading the store. Any other name is checked against one
     * snapshot, taken with first.
     */
    override suspend fun isInIgnoredUpdateList(packageName: String?): Boolean =
        packageName != null && packageName in ignoredAppPackageNames.first()

    private companion object {
        const val FILE_NAME = "ignored_apps_updates_data"
    }
}
