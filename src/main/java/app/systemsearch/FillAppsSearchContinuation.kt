package app.systemsearch

import ru.vk.store.feature.storeapp.api.domain.StoreApp

/** Runs the app search for [query], capturing any failure in the result. */
suspend fun SystemSearchController.fillAppsSearchContinuation(
    query: String?,
    limit: Int,
): Result<Set<StoreApp>> {
    // Exceptions from the use case come back as a failed Result instead of being thrown.
    return runCatching {
        val appDtos = this.querySearchForSystemUseCase.invoke(query, limit)
        appDtos.toSet()
    }
}
