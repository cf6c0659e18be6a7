/*
 * Builds a list of apps for a system-facing search. Package names come from a query search, or
 * from a fetched page when the query is null, empty or finds nothing. Packages already installed
 * on the device are filtered out. The rest go to the install store's removeInstalls with errors
 * ignored, and its result is returned.
 */
package search.tv.domain

import app.install.paths.InstalledAppsSource
import app.install.store.InstallStore
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import app.search.SearchSource
import net.eldatra.PageFetcher

public class QuerySearchForSystemUseCase(
    public val searchRepository: SearchSource,
    public val pageFetcher: PageFetcher,
    public val storeAppRepository: InstallStore,
    public val androidInstallStatusSource: InstalledAppsSource,
) {
    public suspend operator fun invoke(
        plainQuery: String?,
        pageSize: Int,
    ): List<StoreApp> {
        // Example: the query "maps" with no hits falls back to the page fetch, the same as a null
        // or empty query.
        val apps: List<String> =
            if (plainQuery.isNullOrEmpty()) {
                getShowcaseApps(
                    pageSize = pageSize,
                )
            } else {
                getQueriedApps(
                    query = plainQuery,
                    pageSize = pageSize,
                ).ifEmpty {
                    getShowcaseApps(
                        pageSize = pageSize,
                    )
                }
            }

        // Null package names may appear here, and they never match a String from apps.
        val alreadyInstalledPackages: List<String?> = androidInstallStatusSource
            .getInstalledApps()
            .values
            .map { androidApp ->
                androidApp.packageName
            }

        val notYetInstalledApps: List<String> = apps.filter { packageName ->
            packageName !in alreadyInstalledPackages
        }

        return storeAppRepository.removeInstalls(
            packageNames = notYetInstalledApps,
            ignoreErrors = true,
        )
    }

    public suspend fun getQueriedApps(
        query: String,
        pageSize: Int,
    ): List<String> {
        // The search runs with an empty query id and no continuation, and only the first pageSize
        // names are kept.
        return searchRepository.search(
            query = query,
            searchQueryId = "",
            continuation = null,
        ).apps.take(pageSize)
    }

    public suspend fun getShowcaseApps(
        pageSize: Int,
    ): List<String> {
        return pageFetcher.fetch(
            itemCount = pageSize,
        ).elements
    }
}
