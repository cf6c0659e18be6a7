package app.systemsearch

/** Runs the app search for [query], capturing any failure in the result. */
suspend fun SystemSearchController.fillAppsSearchContinuation(
    query: String,
    limit: Int,
): Result<Set<*>> {
    // Exceptions from the use case come back as a failed Result instead of being thrown.
    return runCatching {
        val appDtos = this.querySearchForSystemUseCase.invoke(query, limit)
        appDtos
    }
}
