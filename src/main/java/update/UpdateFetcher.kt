package update

interface UpdateFetcher {
    /**
     * A null result means no update info was returned; callers must handle it.
     */
    suspend fun fetch(): RuStoreUpdateInfo?
}
