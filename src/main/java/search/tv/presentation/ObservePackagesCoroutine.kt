/*
 * Gets the package flow from suggestionRepository and collects it, with a first-emission flag
 * shared with the collector.
 */
package search.tv.presentation

import app.download3.StatusedApp
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

internal suspend fun SearchViewModel.observePackages(
    packageNames: List<String>,
    onPackagesLoaded: (List<StatusedApp>, Boolean) -> Unit,
    onFinished: () -> Unit,
) {
    // Set only for the first emission of the flow.
    val isFirst = Ref.BooleanRef()
    isFirst.element = true
    try {
        val downloads = suggestionRepository(packageNames)
        downloads.collect(ObservePackagesCollector(this, packageNames, onPackagesLoaded, isFirst))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onFinished()
    }
}
