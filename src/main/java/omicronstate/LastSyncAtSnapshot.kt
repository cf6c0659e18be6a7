package omicronstate

/** The remote-config start state read once at start: when the last sync succeeded, or null if never. */
data class LastSyncAtSnapshot(
    val lastSyncAt: Long?,
)
