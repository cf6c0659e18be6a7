package app.pool

/**
 * The notification ids in use, shared so that ids of different apps' notifications stay unique.
 * Callers synchronize on the pool while they read or change [ids].
 */
class IdPool {
    val ids: MutableSet<Int> = mutableSetOf()
}
