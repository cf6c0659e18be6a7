/*
 * Serves app search suggestions to the system search through the ContentProvider query interface.
 * A lazily resolved SystemSearchController supplies the URI matcher, the search call, the cursor
 * columns with their image resolver, the application and analytics. For the suggest URI, query
 * blocks on the app search, turns each StoreApp into a MatrixCursor row whose intent opens that
 * app's details screen, and reports the shown list to analytics. Writes are not supported and
 * report nothing changed.
 */
package ru.vk.store.feature.storeapp.search.system.tv.impl.presentation

import android.app.SearchManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.di2.AppComponent
import app.systemsearch.SwitchingSupplier
import app.systemsearch.SystemSearchController
import app.systemsearch.fillAppsSearchContinuation
import featureprovider.ScopedFeatureProvider
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsNavigationSource
import kotlin.coroutines.EmptyCoroutineContext

class SystemSearchContentProvider : ContentProvider() {

    /**
     * Resolved on first access; throws IllegalStateException if the provider has no context yet or
     * the application does not implement ScopedFeatureProvider.
     */
    internal val featureApi = lazy {
        val applicationContext = context?.applicationContext
            ?: error("ContentProvider context is not yet available")
        val provider = applicationContext as? ScopedFeatureProvider
            ?: error("Application must implement ScopedFeatureProvider")
        provider.getFeature(AppComponent::class.java)
    }

    /**
     * Resolved once, on the first getType or query call; a null result makes both methods return
     * null for every URI.
     */
    private val searchHolder = lazy {
        SwitchingSupplier(0, this).invoke() as SystemSearchController?
    }

    /**
     * Does no work here, so dependencies are built lazily when the first request arrives.
     */
    override fun onCreate() = true

    override fun getType(uri: Uri): String? {
        searchHolder.value?.let { holder ->
            when (holder.uriMatcher.matcher.match(uri)) {
                SEARCH_SUGGEST_CODE -> {
                    return SearchManager.SUGGEST_MIME_TYPE
                }
            }
        }

        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return searchHolder.value?.let { holder ->
            val query = selectionArgs?.firstOrNull()
            // A missing or non-numeric limit falls back to 20, so limit=5 gives 5 and limit=abc
            // gives 20.
            val limit = uri.getQueryParameter("limit")?.toIntOrNull() ?: DEFAULT_LIMIT

            AppLogger.logger.apply {
                log("Search URI received: $uri")
                log("Search query received: $query with limit $limit")
            }

            return@let when (holder.uriMatcher.matcher.match(uri)) {
                SEARCH_SUGGEST_CODE -> {
                    // Blocks the calling thread until the search completes, because query must
                    // return a cursor synchronously; a failed result becomes null.
                    val apps: Set<StoreApp>? = runBlocking(EmptyCoroutineContext) {
                        holder.fillAppsSearchContinuation(query, limit)
                    }.getOrNull()

                    if (apps == null) {
                        AppLogger.logger.log("Error querying apps")
                        return@let null
                    }

                    val formatter = holder.cursorBuilder
                    val cursor = MatrixCursor(formatter.columns)
                    for (app in apps) {
                        cursor.newRow().apply {
                            // The unnamed add fills the first column in formatter.columns order;
                            // the named adds below set their columns by name.
                            add(app.packageName)
                            add("suggest_text_1", app.name)
                            add("suggest_text_2", app.shortDescription)
                            // Prefer the banner, fall back to the icon
                            add("suggest_result_card_image", formatter.imageResolver.create((app.banner ?: app.iconUrl).value))
                            add("suggest_intent_action", "android.intent.action.VIEW")
                            add(
                                "suggest_intent_data",
                                AppDetailsDestination.buildUri(
                                    app.packageName,
                                    AppDetailsNavigationSource.SYSTEM_SEARCH,
                                ),
                            )
                        }
                    }
                    // Lets clients observing this URI be notified of changes through the
                    // application's ContentResolver.
                    cursor.setNotificationUri(holder.application.contentResolver, uri)

                    holder.analytics.sender.send(
                        "coreTv.searchResults.show",
                        buildMap {
                            if (query != null) {
                                put("query", query)
                            }
                            // Package names are joined with commas, for example "a.b,c.d" for two
                            // apps.
                            put("list", apps.joinToString(",") { it.packageName })
                        },
                    )
                    return@let cursor
                }

                else -> AppLogger.logger.log("URI is not recognized by system search").let { null }
            }
        }
    }

    /**
     * The provider is read-only: insert returns no URI, and delete and update report zero affected
     * rows.
     */
    override fun insert(
        uri: Uri,
        values: ContentValues?,
    ): Uri? = null

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    private companion object {
        const val SEARCH_SUGGEST_CODE = 1
        const val DEFAULT_LIMIT = 20
    }
}
