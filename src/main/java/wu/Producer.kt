package wu

/**
 * A value supplied on demand: callers invoke [a] each time they need it (an action returns Unit).
 * Java classes implement it directly; Kotlin callers may pass a lambda.
 */
fun interface Producer<out R> {
    fun a(): R
}
