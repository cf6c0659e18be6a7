package app.serialization

/** The shared empty list that lists and caches start from. */
object w_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
