package update

interface UpdateFetcher {
    /**
     * Whether a forced update of the store is required.
     */
    suspend fun fetch(): UpdateAvailability
}
