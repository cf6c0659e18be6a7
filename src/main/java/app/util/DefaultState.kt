package app.util

/** The value AggregatorStateProvider's last kind makes anew on each call; nothing reads it yet. */
class DefaultState
