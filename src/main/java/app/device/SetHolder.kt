package app.device

/**
 * The two shared sets that code reads on its way to a dead end ("throw null"); nothing is put in
 * them.
 */
object SetHolder {
    @JvmField val values = HashSet<Any>()
    @JvmField val items = HashSet<Any>()
    @JvmField val entries = HashSet<Any>()
}
